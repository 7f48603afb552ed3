/*
 * Handles taps from CastCrewAdapter: it reads the tapped entry's name and navigates from the show
 * details screen to the explore screen, passing a Bundle with that name under "videotag" and
 * "cast" under "type".
 */
package com.galvitix.android.ui.showdetailscreen

import android.os.Bundle
import android.util.Log
import androidx.navigation.Navigation
import com.galvitix.android.R
import com.galvitix.android.models.CastDetailsModel
import com.galvitix.android.ui.showdetailscreen.adapters.CastCrewAdapter

class CastItemClickListener(
    private val list: List<CastDetailsModel>,
    private val fragment: ShowDetailsFragment
) : CastCrewAdapter.ItemClickListener{
    override fun onItemClicked(adapterPosition: Int) {
        val bundle = Bundle()
        // The adapter position indexes list directly, so list must be in the adapter's order; an
        // out-of-range position throws.
        val tagName = list[adapterPosition].name
        Log.d("edited tag",fragment.tag.toString())
        bundle.putString("videotag", tagName)
        bundle.putString("type", "cast")
        Navigation.findNavController(fragment.requireActivity(), R.id.fragmentContainerView)
            .navigate(R.id.action_showDetailsFragment_to_exploreFragment, bundle)
    }
}
