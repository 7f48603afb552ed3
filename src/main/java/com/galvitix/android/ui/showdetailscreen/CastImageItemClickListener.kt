package com.galvitix.android.ui.showdetailscreen

import android.os.Bundle
import android.util.Log
import androidx.navigation.Navigation
import com.galvitix.android.R
import com.galvitix.android.models.CastDetailsModel
import com.galvitix.android.ui.showdetailscreen.adapters.Cast_Image_Adapter

/**
 * Same as the cast list click: opens explore with the cast member's name and type "cast".
 */
class CastImageItemClickListener(
    private val list: List<CastDetailsModel>,
    private val fragment: ShowDetailsFragment
) : Cast_Image_Adapter.ItemClickListener{
    override fun onItemClicked(adapterPosition: Int) {
        val bundle1 = Bundle()
        // adapterPosition must be within list, or IndexOutOfBoundsException is thrown.
        val tag_name = list[adapterPosition].name
        Log.d("edited tag",fragment.tag.toString())
        bundle1.putString("videotag", tag_name)
        bundle1.putString("type", "cast")
        Navigation.findNavController(fragment.requireActivity(), R.id.fragmentContainerView)
            .navigate(R.id.action_showDetailsFragment_to_exploreFragment, bundle1)
    }
}
