package com.galvitix.android.ui.explore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchListAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Position 0, the only page, is the only one that creates a fragment; any other position
     * throws IllegalArgumentException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TabVideoListFragment()
            else -> throw IllegalArgumentException("Invalid tab position")
        }
    }
}
