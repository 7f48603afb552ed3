/*
 * Makes one SearchTabListFragment per result group, passing the group's type, its category name or
 * an empty string, and a copy of its shows.
 */
package com.galvitix.android.ui.explore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galvitix.android.models.ShowSearchModel

/** One search tab per result group. */
class SearchViewPagerAdapter(fragmentActivity: FragmentActivity, private val groups: List<ShowSearchModel>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = groups.size

    override fun createFragment(position: Int): Fragment = groups[position].let {
        // A group must have a type; a null type throws here.
        SearchTabListFragment.newInstance(it.type!!, it.categoryName ?: "", ArrayList(it.shows.orEmpty()))
    }
}
