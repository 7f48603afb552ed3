/*
 * Forwards episode taps from ShowSeasonAdapter, passing the adapter position unchanged to the
 * fragment's onSeasonVideoClicked.
 */
package com.galvitix.android.ui.showdetailscreen

import com.galvitix.android.ui.showdetailscreen.adapters.ShowSeasonAdapter

class SeasonEpisodeClickListener(
    private val fragment: ShowDetailsFragment
) : ShowSeasonAdapter.itemClickListener {
    override fun onShowEpisodeClicked(adapterPosition: Int) {
        fragment.onSeasonVideoClicked(adapterPosition)
    }
}
