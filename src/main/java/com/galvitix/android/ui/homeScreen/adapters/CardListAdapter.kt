/*
 * Provides a generic card grid and two helpers shared by card screens. CardListAdapter leaves the
 * item layout to its caller through the inflate function and fills only the name and image views,
 * found by id, so any layout with those ids works. openCard sends a tapped card to the podcast
 * player, the magazine dialog or show details. homeCards flattens the home rows into one list with
 * duplicates removed.
 */
package com.galvitix.android.ui.homeScreen.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.customviews.MagazineDownloadDialog
import com.galvitix.android.ui.homeScreen.models.HomeListShow
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

/** A grid of cards, each showing its name and image (views tv_video_name and iv_thumbnail of the item layout); a tap opens the card. */
class CardListAdapter(
    private val cards: List<HomeListShow>,
    private val open: (HomeListShow) -> Unit,
    private val inflate: (LayoutInflater, ViewGroup) -> View
) : RecyclerView.Adapter<CardListAdapter.Holder>() {

    /**
     * Holds no view references; binding finds the views by id each time.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = cards.size

    /**
     * The caller's function builds the item view, so the same adapter serves several layouts, such
     * as the My List item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_video_name).text = cards[position].show_name
        // Glide.with on the item view ties the load to that view. The placeholder shows until the
        // image arrives.
        Glide.with(holder.itemView).load(cards[position].logo_thumb).placeholder(R.drawable.ic_placeholder)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_thumbnail))
        // The card is taken from the bound position and passed to the open function given at
        // construction.
        holder.itemView.setOnClickListener { open(cards[position]) }
    }
}

/**
 * Opens a card as home does: a podcast in the player (a guest is asked to log in instead), a magazine in its
 * dialog, any other card in its show's details.
 */
internal fun Fragment.openCard(card: HomeListShow) {
    // Assigned only in the MAGAZINE branch. askToLogIn reads it only for a magazine card, whose
    // dialog exists by then.
    lateinit var magazine: MagazineDownloadDialog
    // Shared by the podcast branch and the magazine dialog; its Boolean argument is ignored. The
    // negative button dismisses the magazine dialog for a magazine card and opens login. The
    // neutral button does nothing.
    val askToLogIn = { _: Boolean ->
        val alert = LoginRegisterAlert(requireActivity(), "Please Login or Register to use this feature.", "Ok", "Cancel",
            object : LoginRegisterAlert.OnLoginRegisterUserNegative {
                override fun onLoginRegisterNegativeClick() {
                    if (card.type == "MAGAZINE") magazine.dismiss()
                    findNavController().navigate(R.id.loginFragment)
                }
            },
            object : LoginRegisterAlert.OnLoginRegisterUserNeutral {
                override fun onLoginRegisterNeutralClick() {}
            }, true)
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.show()
    }
    // Branches on the exact type text. Anything other than PODCAST or MAGAZINE, null included,
    // opens show details with the show id. For a podcast, the image is logo when thumbnails are
    // portrait and logo_thumb otherwise.
    when (card.type) {
        "PODCAST" -> if (SharedPreferenceUtility.getGuest() == true) askToLogIn(true) else findNavController().navigate(
            R.id.podcastPlayerFragment, bundleOf("show_name" to card.show_name, "Url" to card.url, "description" to card.description,
                "Image" to if (SharedPreferenceUtility.getThumbnail_orientation() == "PORTRAIT") card.logo else card.logo_thumb))
        "MAGAZINE" -> {
            // The dialog downloads and opens the file itself; it never calls onDownloadButtonClick.
            magazine = MagazineDownloadDialog(requireActivity(), card, null, null, 0, object : MagazineDownloadDialog.OnDownloadClick {
                override fun onDownloadButtonClick(homelistshow: HomeListShow) {}
            }, askToLogIn)
            // askToLogIn is handed to the dialog, which decides when to call it.
            magazine.show(parentFragmentManager, magazine.tag)
        }
        else -> findNavController().navigate(R.id.showDetailsFragment, bundleOf("showId" to card.show_id))
    }
}

/** Every card of the home rows, each once; empty when the rows cannot be had. */
internal suspend fun homeCards(): List<HomeListShow> = runCatching {
    // For example, rows [A, B] and [B, C] by show_id give [A, B, C], keeping the first B. A thrown
    // error, a null response or null data yields an empty list.
    ApiClient.create().getHomeList(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(), SharedPreferenceUtility.getCountryCode(),
        SharedPreferenceUtility.getPublisher_id(), "android-phone", SharedPreferenceUtility.getAdvertisingId(),
        SharedPreferenceUtility.getIpAddress(), SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent()
    )?.body()?.data.orEmpty().flatMap { it.shows }.distinctBy { it.show_id }
}.getOrDefault(emptyList())
