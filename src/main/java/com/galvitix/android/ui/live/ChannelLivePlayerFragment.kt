/*
 * Plays one channel's live stream in an ExoPlayer and lists its programme schedule below it.
 * onViewCreated sets up the cast button, the player and the schedule list, then starts
 * ChannelDetailsLoad off the main thread, handing it this fragment. checkPremium takes the first
 * channel of a list and either plays it, handles a logout or an expired session, or sends the user
 * to login or subscription. Playing starts VodToLiveLoad; updateLiveVideoList shows the schedule
 * and displayErrorLayout shows an error. The player exists from onViewCreated to onDestroyView.
 */
package com.galvitix.android.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.databinding.ChannelContentHomeBinding
import com.galvitix.android.databinding.ProgramCustomItemBinding
import com.galvitix.android.models.ASTVHome
import com.galvitix.android.models.ProgramSchedule
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import com.google.android.gms.cast.framework.CastButtonFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The fast channel of the config: plays its live stream and lists its schedule. */
class ChannelLivePlayerFragment : Fragment() {

    var should_chromecast = false
    var mMediaRouteButton: MediaRouteButton? = null
    var tHome: List<ASTVHome>? = null
    var scheduleLiveList: ArrayList<ProgramSchedule>? = ArrayList()
    private lateinit var binding: ChannelContentHomeBinding
    /**
     * Built in onViewCreated and released in onDestroyView. It is null before the view exists, and
     * the ?. calls then do nothing.
     */
    private var exoplayer: ExoPlayer? = null
    /**
     * One service instance is shared by every request and loader this fragment starts.
     */
    private val service = ApiClient.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChannelContentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarVisible()
        mMediaRouteButton = binding.liveMediaRouteButton
        CastButtonFactory.setUpMediaRouteButton(requireContext(), mMediaRouteButton!!)
        mMediaRouteButton!!.visibility = View.GONE
        exoplayer = ExoPlayer.Builder(requireContext()).build()
        binding.exoPlayerView.player = exoplayer
        binding.rvLiveSchedule.layoutManager = LinearLayoutManager(context)
        loadChannelDetails()
    }

    fun loadChannelDetails() {
        // Runs on an IO thread in the global scope, so it is not tied to this fragment's
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) { ChannelDetailsLoad(service, this@ChannelLivePlayerFragment).execute() }
    }

    /**
     * A channel without subscriptions plays; otherwise the user's subscriptions decide: a match
     * plays, a guest goes to login, a user to the subscription page. A forced logout or an expired
     * session is handled first.
     */
    fun checkPremium(list: List<ASTVHome>?) {
        // A null or empty list does nothing, and only the first channel is considered.
        val channel = list?.firstOrNull() ?: return
        // Subscriptions without an id are dropped. If none remain, the channel is free and plays
        // at once.
        val ids = channel.subscriptions.orEmpty().mapNotNull { it.subscription_id }
        if (ids.isEmpty()) return playChannel(channel)
        // Runs in the fragment's lifecycle scope, so it stops if the fragment is destroyed before
        // the reply arrives.
        lifecycleScope.launch {
            val body = service.getUserSubscriptions(GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(), "android-phone",
                SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
                SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent())?.body()
            // Order matters: a forced logout and an expired session take precedence over any
            // subscription match. A null body skips the first three branches and falls to the
            // guest or subscription branch.
            when {
                body?.forcibleLogout == true -> LogoutApiCall(service, "1.0.1", this@ChannelLivePlayerFragment).execute()
                // A fresh session token is requested and, if a body comes back, passed to
                // SessionTokenUpdate. The channel does not play in this branch.
                body?.session_expired == true -> ApiClient.token().getSessionToken("YOUR_AUTH_KEY", requireContext().packageName,
                    SharedPreferenceUtility.fcmToken, SharedPreferenceUtility.userId, SharedPreferenceUtility.countryCode,
                    SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId,
                    SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, "1.0.1", SharedPreferenceUtility.userAgent)
                    ?.body()?.let { SessionTokenUpdate(it, this@ChannelLivePlayerFragment).execute() }
                // A match compares each of the user's sub_id values, as text, with the channel's
                // ids. For example, sub_id 7 matches the id "7".
                body?.data.orEmpty().any { it.sub_id.toString() in ids } -> playChannel(channel)
                // A guest goes to login. Anyone else, including after a null reply, goes to the
                // subscription page with LivePlayer as the origin and the channel id as a Long
                // under LIVE_VIDEO_ID.
                SharedPreferenceUtility.getGuest() -> goToLogin()
                else -> findNavController().navigate(R.id.action_channelLivePlayerFragment_to_subscriptionFragment,
                    bundleOf("from" to "LivePlayer", "LIVE_VIDEO_ID" to channel.channelId!!.toLong()))
            }
        }
    }

    private fun playChannel(channel: ASTVHome) {
        binding.tvChanneltitle.text = channel.channelName
        binding.tvLiveTitle.text = channel.now_playing?.video_title
        // A missing link becomes an empty URI instead of null.
        exoplayer?.setMediaItem(MediaItem.fromUri(channel.liveLink.orEmpty()))
        exoplayer?.prepare()
        exoplayer?.play()
        // Starts only after playback is set up, on an IO thread in the global scope, with this
        // fragment handed over.
        GlobalScope.launch(Dispatchers.IO) { VodToLiveLoad(service, this@ChannelLivePlayerFragment).execute() }
    }

    fun updateLiveVideoList(list: List<ProgramSchedule>) {
        // Each call replaces the adapter, so the schedule shown is always the latest list.
        binding.rvLiveSchedule.adapter = ScheduleAdapter(list)
    }

    /**
     * Hides the schedule area and shows the error image with the given message.
     */
    fun displayErrorLayout(text: String) {
        binding.llSchedule.visibility = View.GONE
        binding.ivErrorimg.visibility = View.VISIBLE
        binding.tvErrormsg.visibility = View.VISIBLE
        binding.tvErrormsg.text = text
    }

    fun goToLogin() {
        findNavController().navigate(R.id.action_channelLivePlayerFragment_to_loginFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player built in onViewCreated. The field keeps the released instance until
        // the next view creation builds a new one.
        exoplayer?.release()
    }

    /**
     * A minimal list adapter: each row shows a programme's title and its text.
     */
    private class ScheduleAdapter(private val items: List<ProgramSchedule>) : RecyclerView.Adapter<ScheduleAdapter.Holder>() {
        class Holder(val item: ProgramCustomItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ProgramCustomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.programTitle.text = items[position].title
            holder.item.programDescription.text = items[position].text
        }
    }
}
