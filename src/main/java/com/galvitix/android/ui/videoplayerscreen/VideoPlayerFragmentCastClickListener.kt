/*
 * Handles a tap on a cast or crew item by opening the explore screen for that person. The clicked
 * position indexes the list captured at construction. The person's name goes into the bundle as
 * "videotag", with "type" set to "cast". The activity's nav controller for the fragment container
 * then performs the navigation.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.os.Bundle
import android.util.Log
import androidx.navigation.Navigation
import com.galvitix.android.R
import com.galvitix.android.models.CastDetailsModel
import com.galvitix.android.ui.showdetailscreen.adapters.CastCrewAdapter

internal class VideoPlayerFragmentCastClickListener( private val list: List<CastDetailsModel>, private val fragment: VideoPlayerFragment):
    CastCrewAdapter.ItemClickListener {

    override fun onItemClicked(position: Int) {

        val bundle = Bundle()
        // The position must lie within the list, or indexing throws before any navigation happens.
        val casttag  = list[position].name
        Log.d("edited tag", fragment.tag.toString())
        bundle.putString("videotag", casttag)
        bundle.putString("type","cast")
        fragment.requireActivity().let{
            Navigation.findNavController(
                it,
                R.id.fragmentContainerView
            ).navigate(R.id.action_videoPlayerFragment_to_exploreFragment, bundle)
        }    }


}
