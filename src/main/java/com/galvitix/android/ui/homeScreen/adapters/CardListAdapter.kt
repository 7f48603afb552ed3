package com.galvitix.android.ui.homeScreen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.homeScreen.models.HomeListShow
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

/** A grid of cards, each showing its name and image (views tv_video_name and iv_thumbnail of the item layout). */
class CardListAdapter(
    private val cards: List<HomeListShow>,
    private val inflate: (LayoutInflater, ViewGroup) -> View
) : RecyclerView.Adapter<CardListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_video_name).text = cards[position].show_name
        Glide.with(holder.itemView).load(cards[position].logo_thumb).placeholder(R.drawable.ic_placeholder)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_thumbnail))
    }
}

/** Every card of the home rows, each once; empty when the rows cannot be had. */
internal suspend fun homeCards(): List<HomeListShow> = runCatching {
    ApiClient.create().getHomeList(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(), SharedPreferenceUtility.getCountryCode(),
        SharedPreferenceUtility.getPublisher_id(), "android-phone", SharedPreferenceUtility.getAdvertisingId(),
        SharedPreferenceUtility.getIpAddress(), SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent()
    )?.body()?.data.orEmpty().flatMap { it.shows }.distinctBy { it.show_id }
}.getOrDefault(emptyList())
