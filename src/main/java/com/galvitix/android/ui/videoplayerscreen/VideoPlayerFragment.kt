package com.galvitix.android.ui.videoplayerscreen

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.LogoutAlertDialog
import com.galvitix.android.customviews.SessionExpiredDialogClass
import com.galvitix.android.databinding.FragmentVideoPlayerBinding
import com.galvitix.android.models.VideoDetailsModel
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.RemoteMediaLoadCallback
import com.galvitix.android.ui.showdetailscreen.adapters.CastCrewAdapter
import com.galvitix.android.ui.videoplayerscreen.adapter.CommentsAdapter
import com.galvitix.android.ui.videoplayerscreen.adapter.FileAdapter
import com.galvitix.android.ui.videoplayerscreen.adapter.ReplyAdapter
import com.galvitix.android.ui.videoplayerscreen.adapter.ReportBottomSheet
import com.galvitix.android.ui.videoplayerscreen.models.Comment
import com.galvitix.android.ui.videoplayerscreen.models.NewComment
import com.galvitix.android.ui.videoplayerscreen.models.Reply
import com.galvitix.android.ui.videoplayerscreen.models.user_details
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch

/**
 * Plays one video (arguments videoId, videoTitle, pageContext) after the subscription and premium
 * checks, with its description, tags, cast, files, and the comments kept in the Realtime Database.
 */
class VideoPlayerFragment : Fragment(), CommentsAdapter.itemClickListener, FileAdapter.ItemClickListener {

    lateinit var binding: FragmentVideoPlayerBinding
    var videoId: Int = 0
    private var videoTitle: String = ""
    var shouldChromecast: Boolean? = null
    var video_time: String = ""
    var selectedVideoModel: VideoDetailsModel? = null
    var isForcibleLogout = false
    var isOrientationChange = false
    var commentsAdapter: CommentsAdapter? = null
    var replyAdapter: ReplyAdapter? = null
    var commentsVideo: MutableList<Comment> = ArrayList()
    var comment_ids: MutableList<String> = ArrayList()
    var replyList: MutableList<Reply> = ArrayList()
    var replyIdList: MutableList<String> = ArrayList()
    var selectedCommentID: String = ""

    private var player: ExoPlayer? = null
    private var playerHeight = 0
    private var progressDialog: ProgressDialog? = null
    private var orientationListener: VideoPlayerFragmentOrientationEventListener? = null
    private var fileAdapter: FileAdapter? = null
    private val comments get() = FirebaseDatabase.getInstance().getReference("comments").child(videoId.toString())
    private var commentsListener: ValueEventListener? = null
    private var repliesRef: DatabaseReference? = null
    private var repliesListener: ValueEventListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoId = arguments?.getInt("videoId") ?: 0
        videoTitle = arguments?.getString("videoTitle").orEmpty()
        binding.tvVideoTitle.text = videoTitle
        binding.tvVideoName.text = videoTitle
        progressDialog = ProgressDialog(context, R.style.MyTheme).apply { setCancelable(false) }

        player = ExoPlayer.Builder(requireContext()).build()
        binding.exoPlayerViewVideo.player = player
        playerHeight = binding.exoPlayerViewVideo.layoutParams.height
        (requireActivity() as MainActivity).initializeCasting()
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.mediaRouteButton)
        orientationListener = VideoPlayerFragmentOrientationEventListener(this, requireActivity()).also { it.enable() }

        commentsAdapter = CommentsAdapter(requireContext(), this, commentsVideo)
        binding.rvComments.layoutManager = LinearLayoutManager(context)
        binding.rvComments.adapter = commentsAdapter
        replyAdapter = ReplyAdapter(requireContext(), object : ReplyAdapter.ItemClickListener {
            override fun btLikeClick(adapterPosition: Int) {
                val reply = replyList.getOrNull(adapterPosition) ?: return
                like(repliesRef!!.child(replyIdList[adapterPosition]), reply.liked_users, reply.likes)
                    .addListenerForSingleValueEvent(ReplyLikeListener())
            }

            override fun itemLongClick(adapterPosition: Int) {
                val reply = replyList.getOrNull(adapterPosition) ?: return
                ReportBottomSheet(VideoPlayerFragmentReplyItemClickListener(this@VideoPlayerFragment, adapterPosition))
                    .apply { arguments = bundleOf("userId" to reply.user_id.toString()) }.show(childFragmentManager, "report")
            }
        }, replyList)
        binding.rvReply.layoutManager = LinearLayoutManager(context)
        binding.rvReply.adapter = replyAdapter
        fileAdapter = FileAdapter(requireContext(), this, false, true, SharedPreferenceUtility.screenWidth ?: 0)
        binding.rvFilesPdf.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilesPdf.adapter = fileAdapter

        binding.postButton.setOnClickListener { postComment() }
        binding.btClose.setOnClickListener { closeReplies() }
        binding.tagClick.setOnTagClickListener { tag -> goToExplore(tag) }
        binding.llDropArrow.setOnClickListener { toggleDescription() }
        commentsListener = comments.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = showComments(snapshot)
            override fun onCancelled(error: DatabaseError) { Log.d(TAG, error.message) }
        })

        progressDialog?.show()
        checkUserSubscription()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
        orientationListener?.disable()
        commentsListener?.let { comments.removeEventListener(it) }
        repliesListener?.let { repliesRef?.removeEventListener(it) }
        progressDialog?.dismiss()
    }

    /** Landscape shows the player alone, full screen; portrait brings the page back. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val main = requireActivity() as MainActivity
        if (landscape) {
            main.makeHometoolbarBarGone()
            main.setBottomNavigationViewVisibility(false)
        } else {
            main.makeHometoolbarVisible()
            main.refreshBottomNavigationMenu()
        }
        val others = if (landscape) View.GONE else View.VISIBLE
        listOf(binding.rlToolbarMain, binding.scrollView.parent as View, binding.bottomCommentSection)
            .forEach { it.visibility = others }
        binding.exoPlayerViewVideo.layoutParams.height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else playerHeight
        binding.rlExoplayerParent.layoutParams.height =
            if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.rlExoplayerParent.requestLayout()
    }

    fun checkUserSubscription() {
        viewLifecycleOwner.lifecycleScope.launch { checkUserSubscription(ApiClient.create(), "1.0.1") }
    }

    fun getSelectedVideo(videoId: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val response = ApiClient.createBase().getSelectedVideo(
                videoId, GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(), "android-phone",
                SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
                SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent()
            )
            val body = response?.body()
            if (response?.isSuccessful == true && body?.selectedVideoModelList != null) {
                selectedVideoModel = body.selectedVideoModelList
                applySelectedVideo(body)
            } else showSelectedVideoError()
        }
    }

    /** A free video plays; a premium one plays only for a subscription that unlocks it. */
    fun checkPremium(model: VideoDetailsModel?) {
        hideProgressDialog()
        model ?: return
        showVideoDetails(model)
        if (model.premium_flag != 1) return playVideo(model)
        viewLifecycleOwner.lifecycleScope.launch {
            val response = ApiClient.create().getVideoSubscriptions(
                videoId, GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(), "android-phone",
                SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
                SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent()
            )
            val ids = response?.body()?.data.orEmpty().mapNotNull { it.subscription_id }
            when {
                ids.any { it in TemplateApplication.sub_id } -> playVideo(model)
                SharedPreferenceUtility.getGuest() -> navigate(R.id.action_videoPlayerFragment_to_loginFragment,
                    bundleOf("PageContext" to "VideoPlayer", "videoId" to videoId.toString(), "videoTitle" to videoTitle))
                else -> {
                    SharedPreferenceUtility.setVideoDetails(videoTitle, videoId)
                    navigate(R.id.action_videoPlayerFragment_to_subscriptionFragment,
                        bundleOf("from" to "videoPlayer", "subscriptionId" to ids.firstOrNull()))
                }
            }
        }
    }

    private fun showVideoDetails(model: VideoDetailsModel) {
        // Opened with a blank title (search passes only the id), the video's own title shows.
        if (videoTitle.isBlank()) videoTitle = model.video_title.orEmpty()
        binding.tvVideoTitle.text = videoTitle
        binding.tvVideoName.text = videoTitle
        binding.tvVideoDesc.text = model.video_description
        binding.tagClick.setTags(model.video_tags.orEmpty())
        val cast = model.castDetailsModels.orEmpty()
        binding.rlCastCrew.visibility = if (cast.isEmpty()) View.GONE else View.VISIBLE
        binding.rvCastCrew.layoutManager = LinearLayoutManager(context)
        binding.rvCastCrew.adapter = CastCrewAdapter(requireActivity(), VideoPlayerFragmentCastClickListener(cast, this),
            true, true, SharedPreferenceUtility.screenWidth ?: 0).apply { addAll(cast) }
        binding.llFilesPdf.visibility = if (model.files.isNullOrEmpty()) View.GONE else View.VISIBLE
        fileAdapter?.clearAll()
        fileAdapter?.addAll(model.files.orEmpty())
    }

    /** On a connected cast device when the video allows casting, else here. */
    private fun playVideo(model: VideoDetailsModel) {
        val session = (requireActivity() as MainActivity).mCastSession
        if (shouldChromecast == true && session?.isConnected == true) {
            val info = MediaInfo.Builder(model.video_url.orEmpty()).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).build()
            session.remoteMediaClient?.load(MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build())
                ?.setResultCallback(RemoteMediaLoadCallback)
            return
        }
        player?.setMediaItem(MediaItem.fromUri(model.video_url.orEmpty()))
        player?.prepare()
        // The resume position (seconds) the opener stored, used once so it never carries over to another video.
        SharedPreferenceUtility.getWatchedDuration()?.toLongOrNull()?.takeIf { it > 0 }?.let {
            player?.seekTo(it * 1000)
            SharedPreferenceUtility.setWatchedDuration("0")
        }
        player?.playWhenReady = true
    }

    private fun toggleDescription() {
        val desc = binding.rlVideoDesc
        if (desc.visibility == View.VISIBLE) {
            desc.startAnimation(CollapseAnimation(desc, desc.measuredHeight).apply { duration = 300 })
        } else {
            desc.measure(View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            desc.layoutParams.height = 0
            desc.visibility = View.VISIBLE
            desc.startAnimation(ExpandAnimation(desc, desc.measuredHeight).apply { duration = 300 })
        }
    }

    private fun goToExplore(tag: String) {
        navigate(R.id.action_videoPlayerFragment_to_exploreFragment, bundleOf("videotag" to tag, "type" to "tag"))
    }

    private fun navigate(action: Int, args: Bundle) {
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(action, args)
    }

    fun displayErrorLayout() {
        hideProgressDialog()
        binding.rlExoplayerParent.visibility = View.GONE
    }

    fun hideProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showForcibleLogoutDialog(context: Context) {
        LogoutAlertDialog(context, object : LogoutAlertDialog.onLogoutClickListener {
            override fun onLogoutAllClicked() {}
            override fun onLogoutClicked() = logout()
        }, false).apply { setCancelable(false) }.show()
    }

    fun showSessionExpiredDialog(context: Context) {
        SessionExpiredDialogClass(requireActivity(), object : SessionExpiredDialogClass.onLogoutClickListener {
            override fun onLogoutClicked() = logout()
        }).apply { setCancelable(false) }.show()
    }

    private fun logout() {
        progressDialog?.show()
        viewLifecycleOwner.lifecycleScope.launch { logoutRequest(ApiClient.create(), "1.0.1") }
    }

    fun guestRegister() {
        viewLifecycleOwner.lifecycleScope.launch {
            guestRegisterRequest(ApiClient.getRestService(), SharedPreferenceUtility.getAdvertisingId(), "1.0.1")
        }
    }

    fun getSessionToken() {
        viewLifecycleOwner.lifecycleScope.launch {
            sessionTokenRequest(ApiClient.token(), "YOUR_AUTH_KEY", "com.galvitix.android", "1.0.1")
        }
    }

    fun goToSecondarySplashScreen() {
        hideProgressDialog()
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
            .navigate(R.id.action_videoPlayerFragment_to_splashFragment)
    }

    fun copyToClipboard(context: Context, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("comment", text))
    }

    private fun showComments(snapshot: DataSnapshot) {
        commentsVideo.clear()
        comment_ids.clear()
        for (child in snapshot.children) {
            val comment = child.getValue(Comment::class.java) ?: continue
            commentsVideo.add(comment)
            comment_ids.add(child.key!!)
            userOf(comment.user_id).get().addOnSuccessListener { CommentUserDetailsHandler(comment, this)(it) }
        }
        commentsAdapter?.notifyDataSetChanged()
    }

    private fun userOf(userId: Int?) = FirebaseDatabase.getInstance().getReference("users").child(userId.toString())

    /** Posts the text as a comment, or as a reply while a comment's replies are open; empty text is not posted. */
    private fun postComment() {
        val text = binding.commentEditText.text.toString().trim()
        if (text.isEmpty()) return
        val userId = SharedPreferenceUtility.getUserId()
        userOf(userId).setValue(user_details(userId, SharedPreferenceUtility.user_image, SharedPreferenceUtility.getUserName()))
        val newComment = NewComment(text, System.currentTimeMillis() / 1000, userId)
        if (binding.rlReply.visibility == View.VISIBLE) {
            val comment = comments.child(selectedCommentID)
            val replyCount = commentsVideo.getOrNull(comment_ids.indexOf(selectedCommentID))?.reply_count ?: 0
            comment.updateChildren(mapOf("replies/${comment.push().key}" to newComment, "reply_count" to replyCount + 1))
                .addOnSuccessListener { ClearCommentInput(this)(it) }
        } else {
            comments.push().setValue(newComment).addOnSuccessListener { ClearCommentInput(this)(it) }
        }
    }

    /** Flips the user's like in liked_users (1/0) and counts it in likes. */
    private fun like(ref: DatabaseReference, likedUsers: Map<String, Int>?, likes: Int?): DatabaseReference {
        val userId = SharedPreferenceUtility.getUserId().toString()
        val liked = likedUsers?.get(userId) == 1
        ref.updateChildren(mapOf("liked_users/$userId" to if (liked) 0 else 1, "likes" to (likes ?: 0) + if (liked) -1 else 1))
        return ref
    }

    override fun btLikeClick(adapterPosition: Int) {
        val comment = commentsVideo.getOrNull(adapterPosition) ?: return
        like(comments.child(comment_ids[adapterPosition]), comment.liked_users, comment.likes)
            .addListenerForSingleValueEvent(CommentLikeListener())
    }

    override fun btreplyClick(adapterPosition: Int) = openReplies(adapterPosition)

    override fun replyCountClick(adapterPosition: Int) = openReplies(adapterPosition)

    override fun longClickItem(adapterPosition: Int) {
        val comment = commentsVideo.getOrNull(adapterPosition) ?: return
        ReportBottomSheet(ReportItemClickListener(this, adapterPosition))
            .apply { arguments = bundleOf("userId" to comment.user_id.toString()) }.show(childFragmentManager, "report")
    }

    /** The reply panel: the comment on top, its replies below, kept up to date while open. */
    private fun openReplies(position: Int) {
        val comment = commentsVideo.getOrNull(position) ?: return
        selectedCommentID = comment_ids[position]
        binding.tvName.text = comment.name
        binding.commentText.text = comment.comment_text
        binding.commentTime.text = commentsAdapter?.convert_date_to_count(comment.created_at ?: 0)
        binding.rlReply.visibility = View.VISIBLE
        repliesListener?.let { repliesRef?.removeEventListener(it) }
        repliesRef = comments.child(selectedCommentID).child("replies")
        repliesListener = repliesRef?.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                replyList.clear()
                replyIdList.clear()
                for (child in snapshot.children) {
                    val reply = child.getValue(Reply::class.java) ?: continue
                    replyList.add(reply)
                    replyIdList.add(child.key!!)
                    userOf(reply.user_id).get().addOnSuccessListener { ReplyUserDetailsHandler(reply, this@VideoPlayerFragment)(it) }
                }
                binding.tvReplycount.text = "${replyList.size} Replies."
                replyAdapter?.notifyDataSetChanged()
            }

            override fun onCancelled(error: DatabaseError) { Log.d(TAG, error.message) }
        })
    }

    private fun closeReplies() {
        binding.rlReply.visibility = View.GONE
        repliesListener?.let { repliesRef?.removeEventListener(it) }
        repliesListener = null
    }

    override fun onItemClicked(adapterPosition: Int) {
        selectedVideoModel?.files?.getOrNull(adapterPosition)?.url?.takeIf { it.isNotEmpty() }?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    companion object {
        private const val TAG = "VideoPlayerFragment"
    }
}
