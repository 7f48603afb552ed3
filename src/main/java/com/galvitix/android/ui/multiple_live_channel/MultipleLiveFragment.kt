package com.galvitix.android.ui.multiple_live_channel

import android.app.Activity
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gizmeon.androidtvprogramguide.genericepg_lib.EPGView
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericChannelsAdapter
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericEpgAdapter
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericTimelineAdapter
import com.gizmeon.androidtvprogramguide.genericepg_lib.listener.RecyclerItemClickListener
import com.gizmeon.androidtvprogramguide.genericepg_lib.utils.Utils
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.cast.ExpandedControlsActivity
import com.galvitix.android.common.PlaybackService
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.databinding.MultipleLiveFragmentBinding
import com.galvitix.android.models.ASTVHome
import com.galvitix.android.models.ChannelSchedule
import com.galvitix.android.models.LiveSubscriptions
import com.galvitix.android.models.ProgramSchedule
import com.galvitix.android.subtitle.ExoUtils
import com.galvitix.android.subtitle.Language
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.multiple_live_channel.adapter.DialogAdapter
import com.galvitix.android.ui.multiple_live_channel.model.ProgramModel
import com.galvitix.android.ui.multiple_live_channel.model.TimelineModel
import com.galvitix.android.ui.multiple_live_channel.view.TimelineViewHolder
import com.galvitix.android.webservice.AnalyticsApi
import com.galvitix.android.webservice.ApiClient
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * Serves as its own click listener for four sources: the subtitle language list, guide cells,
 * channel header cells and rows of the programme dialog. It also observes its own lifecycle, so
 * onEnterForeground and onEnterBackground run on ON_START and ON_STOP.
 */
class MultipleLiveFragment : Fragment(), AdapterView.OnItemClickListener, LifecycleObserver,
    RecyclerItemClickListener.OnItemClickListener<ProgramSchedule> ,GenericChannelsAdapter.ChannelsAdapterInterface,
    DialogAdapter.DialogItemClickListener {

    /**
     * Set in onAttach and cleared in onDetach. Calls through this field are skipped once it is
     * null, whereas the requireActivity() casts elsewhere throw instead.
     */
    var mainActivity: MainActivity? = null

    private lateinit var languagesListView: ListView
    private lateinit var exoPlayerView: PlayerView
    private var mExoSubtitle: ImageView? = null
    /**
     * Created in onViewCreated and released in onDestroyView. This is the player the fragment's
     * PlayerView shows while playing locally.
     */
    var exoplayer: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Indexed by the same row position as verticalList; ChannelsAdapterClickListener reads both
     * lists with one rowPosition, so the two must stay aligned.
     */
    var headerChannelsList: ArrayList<ChannelSchedule>? = null
    var channelId = 0
    /**
     * Set and cleared together with mIsExoPlayerFullscreen. This flag is read by the back handler,
     * and the other one by the fullscreen button and playerCloseHandling.
     */
    var isPlayerFullscreen = false
    var mIsExoPlayerFullscreen = false
    var timelineList: ArrayList<TimelineModel>? = null
    private var epgAdapter: GenericEpgAdapter<*>? = null
    private var channelsAdapter: GenericChannelsAdapter<*>? = null
    private var genericTimelineAdapter: GenericTimelineAdapter<*>? = null

    private var epgView: EPGView? = null
    var mFirstCellsStartTime = -1
    var horizontalList: ArrayList<ProgramModel>? = null
    /**
     * One row per channel. Each program's startTime and endTime are offsets from local midnight,
     * because every "live now" check adds getMidnightEpochTime() to them before comparing with the
     * current time.
     */
    var verticalList: ArrayList<ArrayList<ProgramModel>>? = null
    var channelSubscriptionModelList: List<LiveSubscriptions>? = null

    //for just one item each in the the vertical list
    private var mVerticalListWithOnlyOneItemsEach: ArrayList<ArrayList<ProgramModel>>? = null

    private var horizontalListForJustOneCellDisplay: ArrayList<ProgramModel>? = null
    var mLastCellInARow = 0
    /**
     * End time of the placeholder program that selectOnlyOneItemForEachRow puts in rows with
     * nothing airing now.
     */
    var mMillisecsInADay: Long = 0
    /**
     * Width in pixels of half an hour, computed once in calculateOffset and applied to every
     * timeline cell.
     */
    private var pxHalfHour = 0
    /**
     * A cancelled java.util.Timer cannot take new tasks, so initializeTimerScheduler always builds
     * a fresh one. It is cancelled when a stream ends, before new media is set in playVideo, and
     * in onDestroy.
     */
    var timerSchedule: Timer? = null
    var hasLivePlayOnLaunchCalledOnce = false
    var currentChannelIDPlaying = 0
    /**
     * Read from TemplateApplication.sub_id_2 each time getChannelSubscriptions runs, and compared
     * against the subscription ids of the channel.
     */
    private var subscriptionIds: List<String>? = null

    var isLivePlaying = false
    /**
     * Reset to 0 on the first READY of each stream, together with the POP02 event.
     */
    var livePlayerTime = 0

    /**
     * Shared by every timeline bind, so binding must stay on one thread, which the RecyclerView
     * main thread provides.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Turns an epoch time into a 12-hour label in the default time zone; a time at 14:30 local
     * formats as "02:30 PM".
     */
    val minutesFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.US)
    var mExoFullscreenButton: FrameLayout? = null
    var alertDialog: AlertDialog? = null
    var onItemClickListener: DialogAdapter.DialogItemClickListener? = null
    var lastItemOfPreviousItem = 0

    private lateinit var dialogAdaptor: DialogAdapter

    private var progressDialog: ProgressDialog? = null

    /**
     * Makes POP02 fire only on the first playing READY of a stream. playVideo clears it before
     * preparing new media.
     */
    var durationSet = false
    /**
     * Becomes true on the first tick of the analytics timer. It stops later READY states from
     * starting a second timer while one is running.
     */
    var isTimerActive = false
    /**
     * Set when a paused READY is seen, so the next playing READY sends POP09 and then clears it.
     */
    private var isVideoResume = false
    var isLivePaused = false
    var exo_fullscreen_icon: ImageView? = null
    /**
     * The last stream passed to playVideo. onEnterBackground hands it to the media controller so
     * the service can hold it.
     */
    var programModelData: ASTVHome? = null

    private var plsWaitProgressiveDialog: ProgressDialog? = null

    //CAST VARIABLES
    var mMediaRouteButton: MediaRouteButton? = null
    /**
     * Null counts the same as false in every check, because each check compares with == true.
     */
    var shouldChromecast: Boolean? =  null
    private var playPauseControl: ImageButton? = null

    /**
     * Assigned in onViewCreated. Reading mediaController before that throws, because the property
     * is lateinit.
     */
    private lateinit var controllerFuture: ListenableFuture<MediaController>

    /**
     * Never blocks: get() is only reached once the future has finished without being cancelled,
     * and until then every mediaController?. call is skipped.
     */
    private val mediaController: MediaController?
        get() {
            if (controllerFuture.isDone && !controllerFuture.isCancelled) {
                return controllerFuture.get()
            }
            return null
        }

    lateinit var binding: MultipleLiveFragmentBinding

    /**
     * Adapter callback that forwards to the Int overload; a null rowPosition throws at the !!.
     */
    override fun ChannelsAdapterClickListener(rowPosition: Int?) {
        ChannelsAdapterClickListener(rowPosition!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, because most of the UI work there and in
        // playVideo goes through binding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.multiple_live_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs the fragment to be attached, because the pixel conversion uses context.
        calculateOffset()
        headerChannelsList = ArrayList<ChannelSchedule>()
        // Keeps the screen on for the whole time the fragment is shown; nothing in this class
        // clears the flag.
        mainActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        (requireActivity() as MainActivity).makeHometoolbarVisible()
        (requireActivity() as MainActivity).hideProgressDialog()
        // In night mode only the colour changes. In day mode the light status bar flag is also
        // set, so the status bar icons stay readable on white.
        if (SharedPreferenceUtility.isNightMode == true) {
            mainActivity?.window?.statusBarColor = ContextCompat.getColor(context!!, R.color.dark_black)
        } else {
            mainActivity?.window?.statusBarColor = ContextCompat.getColor(context!!,R.color.colorWhite)
            mainActivity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        timerSchedule = Timer()
        // Registers the @OnLifecycleEvent handlers below for ON_START and ON_STOP of this
        // fragment.
        lifecycle.addObserver(this)

        channelSubscriptionModelList = ArrayList()
        // The language picker starts hidden. Tapping the subtitle icon shows it, and onItemClick
        // hides it again after a choice.
        languagesListView = requireView().findViewById(R.id.list_view)
        languagesListView.choiceMode = ListView.CHOICE_MODE_SINGLE
        languagesListView.onItemClickListener = this
        languagesListView.visibility = View.GONE
        exoPlayerView = requireView().findViewById<View>(R.id.exo_player_view) as PlayerView
        mExoSubtitle = requireView().findViewById(R.id.iv_subtitle)
        mExoSubtitle?.visibility = View.GONE


        mExoSubtitle?.setOnClickListener {
            languagesListView.visibility = View.VISIBLE

        }
        var width = SharedPreferenceUtility.screenWidth
        // Integer division keeps a 16:9 box: a width of 1080 gives 1080 / 16 = 67, and 67 × 9 =
        // 603 rather than 607.5. A null screenWidth throws here.
        var height = width!! / 16 * 9
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
        exoPlayerView.layoutParams = params


        // channelId is the channel that search handed over as an Int, for the first load only.
        // Otherwise it stays 0.
        if (arguments?.containsKey("channelid") == true) {
            channelId = arguments?.getInt("channelid")!!
        }

        // The media source factory asks the player to hold 5000 ms behind the live edge for every
        // live item it builds.
        exoplayer = context?.let {
            ExoPlayer.Builder(it).setMediaSourceFactory(
                DefaultMediaSourceFactory(it)
                    .setLiveTargetOffsetMs(5000L)
            ).build()
        }
        // Points at PlaybackService, so the controller below talks to that service's media
        // session.
        val sessionToken = context?.let {
            SessionToken(it, ComponentName(it, PlaybackService::class.java))
        }
        // buildAsync returns right away. When the future finishes, the listener points the
        // PlayerView at the controller, and playVideo later points it back at exoplayer.
        controllerFuture = context?.let { sessionToken?.let { it1 -> MediaController.Builder(it, it1).buildAsync() } }!!
        controllerFuture.addListener({
            val controller = mediaController ?: return@addListener
            exoPlayerView.player = controller
        }, MoreExecutors.directExecutor())
        // These calls run only if the future has already finished; otherwise mediaController is
        // null and both are skipped.
        mediaController?.stop()
        mediaController?.clearMediaItems()
        mMediaRouteButton = requireView().findViewById<View>(R.id.media_route_button) as MediaRouteButton
        playPauseControl = requireView().findViewById<View>(R.id.exo_play_pause) as ImageButton

        // Opens the expanded cast controls only when MainActivity has a connected session that
        // belongs to this page and shouldChromecast is true. In any other case the tap does
        // nothing here.
        mMediaRouteButton?.setOnClickListener {
            if ((requireActivity() as MainActivity).mCastSession != null)
            {
                if (((requireActivity() as MainActivity).pageContextCasting == "MultipleLiveFragment"))
                {
                    if ((requireActivity() as MainActivity).mCastSession!!.isConnected) {
                        if (shouldChromecast == true)
                        {
                            val intent = Intent(context, ExpandedControlsActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        context?.let {
            CastButtonFactory.setUpMediaRouteButton(
                it, mMediaRouteButton!!
            )
        }
        // Stays hidden until setVisibilityOfCastIcon decides to show it.
        mMediaRouteButton!!.visibility = View.INVISIBLE
        (requireActivity() as MainActivity).callCastOnResume()

        //loader
        TemplateApplication.currentContext = context
        // Cannot be cancelled by the user. It is dismissed by hideProgressDialog, which
        // populateAndSetAdapters and playerCloseHandling call.
        progressDialog = ProgressDialog(context, R.style.MyTheme)
        progressDialog!!.setCancelable(false)
        requireView().findViewById<View>(R.id.tv_live_tag).visibility = View.GONE
        requireView().findViewById<View>(R.id.exo_progress).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.tv_live_tag).visibility = View.GONE
        // These views come from the player's controller layout, so they are looked up through the
        // PlayerView and not through the fragment root.
        exo_fullscreen_icon = binding.exoPlayerView.findViewById(R.id.exo_fullscreen_icon)
        mExoFullscreenButton = binding.exoPlayerView.findViewById(R.id.exo_fullscreen_button)
        mIsExoPlayerFullscreen = false

        //for recycler scrolling view
        epgView = view?.findViewById(R.id.epg)

        // Empty lists, so onResume sees verticalList with size 0 and does not start the refresh
        // loop before data arrives.
        verticalList = ArrayList()
        mVerticalListWithOnlyOneItemsEach = ArrayList()


        // Hides the player and the guide and shows the loader; populateAndSetAdapters reveals both
        // once the data has been loaded.
        loadMultipleLiveChannelDetails()



        // Toggles on mIsExoPlayerFullscreen. Entering fullscreen also locks landscape and hides
        // the bottom navigation, and leaving reverses both.
        mExoFullscreenButton?.setOnClickListener {

            if (!mIsExoPlayerFullscreen) {
                openFullscreenDialog()
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                (requireActivity() as MainActivity).setBottomNavigationViewVisibility(false)
            } else {
                closeFullscreenDialog()
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                (requireActivity() as MainActivity).setBottomNavigationViewVisibility(true)

            }
        }


        // Enabled only while the player is fullscreen; otherwise the dispatcher skips it.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Runs only while the callback is enabled, which openFullscreenDialog turns on and
            // closeFullscreenDialog turns off.
            onpressBack()
        }

        (requireActivity() as MainActivity).initializeCasting()

    }



    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Leaves fullscreen and shows the bottom navigation again. closeFullscreenDialog turns this
     * callback off, so the next back press goes to the normal handling.
     */
    private fun onpressBack() {

        if (isPlayerFullscreen) {
            closeFullscreenDialog()
            (requireActivity() as MainActivity).setBottomNavigationViewVisibility(true)
            return
        }
    }

    private var languages: List<Language> = ArrayList()
    private fun refreshLanguages() {
        // Builds the list of subtitle languages from the tracks the player currently has.
        languages = exoplayer?.currentTracks?.let {
            if (exoplayer?.currentTracks != null) {
                ExoUtils.getLanguagesFromTrackInfo(
                    it
                )
            } else {
                null
            }
        }!!

        // The subtitle icon shows only when there is at least one language to choose from.
        val hasSubtitleTracks = languages.isNotEmpty()
        if (hasSubtitleTracks) {
            mExoSubtitle?.visibility = View.VISIBLE
        } else {
            mExoSubtitle?.visibility = View.GONE
        }

        val languageNames = languages.map { it.name }.toTypedArray()
        context?.let {
            ArrayAdapter(
                it,
                R.layout.simple_list_item_choice,
                languageNames
            )
        }.also {
            languagesListView.adapter = it
        }

        // indexOfFirst gives -1 when no language code matches, including when selectedLanguageCode
        // is null.
        val selectedIndex = languages.indexOfFirst { it.code == selectedLanguageCode }
        languagesListView.setItemChecked(selectedIndex, true)
    }

    private var selectedLanguageCode: String? = null
    /**
     * Picks the tapped language as the preferred text language, or clears it if it was already
     * selected, then writes the choice into the player's track selection parameters.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedLanguage = languages.getOrNull(position)
        selectedLanguageCode = if (selectedLanguage?.code == selectedLanguageCode) {
            // Clicking the selected language again clears the preferred text language.
            null
        } else {
            selectedLanguage?.code
        }
        // Rebuilds the player's current parameters with only the text language changed, so other
        // track preferences stay as they were.
        val newParams = exoplayer?.trackSelectionParameters
            ?.buildUpon()
            ?.setPreferredTextLanguage(selectedLanguageCode)
            ?.build()
        newParams?.let { exoplayer?.trackSelectionParameters = it }
        // Rebuilds the list so its checked row follows the new selection.
        refreshLanguages()

        languagesListView.visibility = View.GONE
    }

    /**
     * When a cast session connects, local playback is paused by clearing playWhenReady. When it
     * disconnects, resumePlayer restarts local playback unless MainActivity still reports casting.
     */
    var onCastStateListener: MainActivity.OnCastStateListener? = object : MainActivity.OnCastStateListener {
        override fun onCastConnected() {
            releasePlayer()
        }

        override fun onCastDisconnected() {
            resumePlayer()

        }
    }

    private fun resumePlayer() {
        (requireActivity() as MainActivity).callCastOnResume()
        if (!(requireActivity() as MainActivity).isCasting)
        {
            exoplayer?.playWhenReady = true
        }
    }

    //Live Channel Synchronize
    private fun loadMultipleLiveChannelDetails() {
        // Both views stay invisible until populateAndSetAdapters has adapters to show.
        binding.exoPlayerView.visibility = View.INVISIBLE
        binding.epg.visibility = View.INVISIBLE
        showProgressDialog()
        val apiService = ApiClient.create()
        // The coroutine belongs to GlobalScope rather than lifecycleScope, so leaving the screen
        // does not cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            loadMultipleLiveChannelDetailsBody(apiService,this@MultipleLiveFragment)
        }
    }

    private fun calculateOffset() {
        // 3,600,000 / 2 = 1,800,000 ms. pxHalfHour is therefore the pixel width of half an hour,
        // which is the width given to each timeline cell.
        val halfAnHour = TimeUnit.HOURS.toMillis(1) / 2
        // Converts 1,800,000 ms to pixels with the guide library's own scale, so timeline cells
        // line up with the program cells.
        pxHalfHour = Utils.convertMillisecondsToPx(halfAnHour, context).toInt()
    }

    /**
     * Builds a program row covering the day from a schedule. The result depends on how many
     * programs the input has: none, one, or more than one.
     */
    internal fun fillGaps(
        list: ArrayList<ProgramModel>?,
        midnightEpochTime: Long, millisecsInADay: Long, link: String
    ): ArrayList<ProgramModel> {

        val newList = ArrayList<ProgramModel>()
        // Example: midnightEpochTime 0 and millisecsInADay 86,400,000 give a gap of 28,800,000, so
        // three 8-hour cells: 0–8h, 8–16h and 16h–86,400,000.
        if (list == null || list.size == 0) {
            // entire day is free
            val gap = (millisecsInADay - midnightEpochTime) / 3
            newList.add(
                ProgramModel(
                    midnightEpochTime,
                    midnightEpochTime + gap,
                    link
                )
            )
            newList.add(
                ProgramModel(
                    midnightEpochTime + gap,
                    midnightEpochTime + (2 * gap),
                    link
                )
            )
            newList.add(
                ProgramModel(
                    midnightEpochTime + (2 * gap),
                    millisecsInADay,
                    link
                )
            )
        } else if (list.size == 1) {
            // One program from 10:00 to 11:00 becomes three cells: midnightEpochTime to 10:00, the
            // program itself, and 11:00 to millisecsInADay.
            val programModel = list[0]
            val p1 =
                ProgramModel(
                    midnightEpochTime,
                    programModel.startTime,
                    link
                )
            val p2 =
                ProgramModel(
                    programModel.endTime,
                    millisecsInADay,
                    link
                )
            newList.add(p1)
            newList.add(programModel)
            newList.add(p2)
        } else {
            // Two or more programs are copied in their original order. With three, i = 0 adds p0,
            // and i = 1 adds p1 and then, since 1 == size - 2, p2.
            var i = 0
            while (i < list.size - 1) {
                val pm1 = list[i]
                val pm2 = list[i + 1]
                newList.add(pm1)
                if (i == list.size - 2) newList.add(pm2)
                i++
            }
        }
        return newList
    }

    /**
     * Opens the dialog with every program of the tapped row from verticalList, not the one-item
     * row that the guide shows.
     */
    override fun onItemClick(view: View?, live_link:String,rowPosition: Int, position: Int) {
        val programs: ArrayList<ProgramModel> = verticalList!![rowPosition]
        showRecyclerViewDialog(programs)
    }


    /**
     * Detaches the cast listeners, pauses local playback and stops the one-minute refresh;
     * onResume restarts the refresh.
     */
    override fun onPause() {
        super.onPause()
        callCastOnPause()
        exoplayer?.pause()
        job?.cancel()
        Log.d("TAG", "overirdden methods : onPause: ")
    }

    override fun onStop() {
        super.onStop()
        job?.cancel()
        Log.d("TAG", "overirdden methods : onStop: ")
    }


    /**
     * Only clears playWhenReady. The player keeps its media, so setting playWhenReady to true
     * resumes it.
     */
    private fun releasePlayer(){
        exoplayer?.playWhenReady = false
    }

    /**
     * Stops the analytics timer so its thread does not outlive the fragment.
     */
    override fun onDestroy() {
        mMediaRouteButton!!.visibility = View.INVISIBLE
        timerSchedule?.cancel()
        super.onDestroy()
    }

    /**
     * Restarts the refresh loop only when none is running and the guide data has already loaded,
     * so an empty verticalList does not start it.
     */
    override fun onResume() {

        (requireActivity() as MainActivity).callCastOnResume()
        super.onResume()
        Log.d("TAG", "overirdden methods : onResume: ")
        if(job?.isActive != true) {
            if (verticalList != null && verticalList!!.size != 0) {
                startOneMinuteRepeatedCall()
            }
        }
    }

    /**
     * Does nothing without a cast context (no Play services).
     */
    fun callCastOnPause() {
        (requireActivity() as MainActivity).mCastContext?.removeCastStateListener((requireActivity() as MainActivity).mCastStateListener)
        (requireActivity() as MainActivity).mCastContext?.sessionManager?.removeSessionManagerListener(
            (requireActivity() as MainActivity).mSessionManagerListener!!,
            CastSession::class.java
        )
    }


    /**
     * The cast to MainActivity throws for any other Activity, so this fragment can only be hosted
     * there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mainActivity = context as MainActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivity = null
    }

    /**
     * Gives today's 00:00:00.000 in the device time zone, in epoch milliseconds. At 14:30 local it
     * returns 14.5 hours less than the current time, minus the current seconds and milliseconds.
     */
    fun getMidnightEpochTime(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // In milli seconds
        return calendar.timeInMillis
    }

    /**
     * The flag travels through loadChannelDetailsBody and the subscription path to the
     * non-subscriber branches, so each knows whether the load came from a channel selection.
     */
    internal fun loadChannelDetails(id: Int, isThisCaseForLivePlayOnLaunch: Boolean) {
        val apiService = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            loadChannelDetailsBody(apiService, id,this@MultipleLiveFragment,isThisCaseForLivePlayOnLaunch)
        }
    }


    /**
     * Passes a fixed version string with the request; the actual request is made in
     * getUserSubscriptionsBody on an IO coroutine.
     */
    fun getUserSubscriptions(videoId: Int, programModel: ASTVHome,
                             isThisCaseForLivePlayOnLaunch: Boolean) {
        val apiService = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            getUserSubscriptionsBody(apiService, "1.0.1", this@MultipleLiveFragment,videoId,programModel,isThisCaseForLivePlayOnLaunch)
        }
    }

    /**
     * Called off the main thread. Each outcome switches to Dispatchers.Main before touching the
     * UI: playVideo when any channel subscription id equals one of the user's,
     * channelSubscriptionsMainBranch4 when none do, and channelSubscriptionsMainBranch5 when the
     * user has no ids. For example, channel ids [s1, s2] and user ids [s2] lead to playVideo.
     */
    suspend fun getChannelSubscriptions(
        videoId: Int, programModel: ASTVHome,
        isThisCaseForLivePlayOnLaunch: Boolean
    ) {
        subscriptionIds = TemplateApplication.sub_id_2
        // Stores the channel's subscription ids in preferences only when the channel lists any; an
        // empty list leaves the stored ids unchanged.
        if (channelSubscriptionModelList!!.isNotEmpty()) {
            val subscriptionItemIdList: MutableList<String> = ArrayList()
            for (channelSubscriptionModel in channelSubscriptionModelList!!) {
                channelSubscriptionModel.subscription_id?.let { subscriptionItemIdList.add(it) }
            }
            SharedPreferenceUtility.setSubscriptionItemIdList(subscriptionItemIdList as List<String?>)
        }
        if (subscriptionIds!!.isNotEmpty()) {
            var hasSubscription = false
            // The break leaves only the inner loop; the outer loop keeps going, but
            // hasSubscription cannot go back to false once set.
            for (channelSubscriptionModel in channelSubscriptionModelList!!) {
                for (subscriptionId in subscriptionIds!!) {
                    if (channelSubscriptionModel.subscription_id == subscriptionId) {
                        hasSubscription = true
                        break
                    }
                }
            }
            if (hasSubscription) {
                TemplateApplication.isNewSubscriber = false
                withContext(Dispatchers.Main) {
                    playVideo(videoId, programModel)
                }
            } else {
                withContext(Dispatchers.Main) {
                    channelSubscriptionsMainBranch4(isThisCaseForLivePlayOnLaunch,programModel,this@MultipleLiveFragment)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                channelSubscriptionsMainBranch5(isThisCaseForLivePlayOnLaunch,programModel,this@MultipleLiveFragment)
            }
        }
    }

    /**
     * Guests get the login-or-register prompt. Signed-in users go to the subscription screen with
     * this channel id, but only while the fragment is still added, because navigation needs its
     * activity.
     */
    internal fun goToPremiumContent(channelId: Int) {
        hidePleaseWaitProgressDialog()

        if (SharedPreferenceUtility.getGuest() == true) {
            showLoginOrRegisterAlert()

        } else if (isAdded) {
            hideProgressDialog()
            val bundle = Bundle()
            bundle.putString("from", "LivePlayer")
            bundle.putLong("LIVE_VIDEO_ID", channelId.toLong())
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(
                R.id.action_multipleLiveFragment_to_subscriptionFragment,
                bundle
            )
        }
    }


    /**
     * Choosing the negative action goes to login; the neutral action only closes the alert.
     */
    private fun showLoginOrRegisterAlert() {

        hideProgressDialog()

        val loginAlert = LoginRegisterAlert(
            requireActivity(),
            "Please Login or Register to continue.",
            "Ok",
            "Cancel",
            object : LoginRegisterAlert.OnLoginRegisterUserNegative {
                override fun onLoginRegisterNegativeClick() {
                    goToLoginScreen()

                }
            },
            object : LoginRegisterAlert.OnLoginRegisterUserNeutral {
                override fun onLoginRegisterNeutralClick() {

                }
            },true
        )

        // Clears the window background so only the alert's own layout is drawn.
        loginAlert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loginAlert.setCancelable(true)
        loginAlert.show()
    }



    /**
     * Pauses local playback before navigating, so the stream does not keep playing behind the
     * login screen.
     */
    private fun goToLoginScreen() {
        releasePlayer()
        goToSubscriptionLoginScreen()
    }

    fun goToSubscriptionLoginScreen() {
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_multipleLiveFragment_to_loginFragment)
    }

    /**
     * With a connected cast session on this page and shouldChromecast true, local playback stays
     * off, the route button shows and play/pause hides. Otherwise local playback runs. The route
     * button is shown only when shouldChromecast is true.
     */
    fun setVisibilityOfCastIcon(onCastStateListener: MainActivity.OnCastStateListener){
        (requireActivity() as MainActivity).setOnCastStateListenerHome(onCastStateListener)
        if ((requireActivity() as MainActivity).mCastSession != null) {
            if (((requireActivity() as MainActivity).pageContextCasting == "MultipleLiveFragment")) {
                if ((requireActivity() as MainActivity).mCastSession!!.isConnected ) {
                    if (shouldChromecast == true) {
                        (requireActivity() as MainActivity).pageContextCasting = "MultipleLiveFragment"
                        exoplayer?.playWhenReady = false
                        mMediaRouteButton!!.visibility = View.VISIBLE
                        playPauseControl?.visibility = View.GONE
                        return
                    }
                }
            }
        }
        if (shouldChromecast == true) {
            (requireActivity() as MainActivity).pageContextCasting = "MultipleLiveFragment"
            exoplayer?.playWhenReady = true
            playPauseControl?.visibility = View.VISIBLE
            mMediaRouteButton!!.visibility = View.VISIBLE
        } else {
            (requireActivity() as MainActivity).pageContextCasting = "MultipleLiveFragment"
            exoplayer?.playWhenReady = true
            playPauseControl?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds nothing to the base behaviour; the ON_START work is done in onEnterForeground.
     */
    override fun onStart() {
        super.onStart()

    }

    /**
     * Starts local playback of one channel. In order, it updates the cast UI, fills in the titles,
     * leaves fullscreen, attaches the player to the view, swaps in a fresh analytics listener,
     * resets the per-stream flags, and then sets, prepares and plays the media.
     */
    fun playVideo(videoId: Int, programModel: ASTVHome) {

        programModelData = programModel
        onCastStateListener?.let {
            setVisibilityOfCastIcon(
               it
            )
        }
        hidePleaseWaitProgressDialog()
        // A null channelId in the model throws here, before any playback state is changed.
        currentChannelIDPlaying = programModel.channelId!!
        binding.tvLiveTitle.text = programModel.now_playing?.video_title
        binding.tvChannelTitle.text = programModel.channelName
        binding.exoPlayerView.useController = true

        // Leaves fullscreen if it is active, or otherwise pauses the current stream, so the new
        // one starts from the normal layout.
        playerCloseHandling()
        val videoTrackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()

        trackSelector = context?.let { DefaultTrackSelector(it, videoTrackSelectionFactory) }
        trackSelector!!.setParameters(trackSelector!!.buildUponParameters().setMaxVideoSizeSd())
        // Takes the PlayerView back from the media controller that the future's listener may have
        // attached.
        binding.exoPlayerView.player = exoplayer


        // Same 16:9 integer height as in onViewCreated, applied again in case fullscreen changed
        // the layout.
        var width = SharedPreferenceUtility.screenWidth
        var height = width!!.div(16).times(9)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
        binding.exoPlayerView.layoutParams = params



        // Only one listener is kept attached. Without this removal, every earlier stream's
        // listener would also send its own analytics events.
        currentListener?.let {
            exoplayer?.removeListener(it)
        }
        val listener = object : Player.Listener {
            // Reads the preferred text language back from the player's parameters, so the checked
            // row in the language list matches what the player is using.
            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)
                selectedLanguageCode =
                    exoplayer?.trackSelectionParameters?.preferredTextLanguages?.firstOrNull()
                refreshLanguages()
            }

            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}


            override fun onPositionDiscontinuity(reason: Int) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {}
            // Handles three cases: ended while meant to play, ready and playing, and ready but
            // paused. Buffering and idle states fall through with no action.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == ExoPlayer.STATE_ENDED && playWhenReady) {
                    try {
                        //ended
                        isVideoResume = false
                        isLivePlaying = false
                        isLivePaused = false


                        if (timerSchedule != null) {
                            isTimerActive = false
                            timerSchedule!!.cancel()
                        }
                    } catch (e: Exception) {
                        Log.e("QWERTY5", "EXCEPTION : END : $e")
                    }
                } else if (playWhenReady && playbackState == ExoPlayer.STATE_READY) {
                    try {
                        isLivePlaying = true
                        isLivePaused = false
                        // Example sequence: the first playing READY sends POP02 and starts the
                        // timer; a pause sends POP04 and sets isVideoResume; the next playing
                        // READY sends only POP09, because durationSet is still true.
                        if (!durationSet) {
                            durationSet = true
                            livePlayerTime = 0
                            liveAnalyticsApiCall(videoId, "POP02", programModel)

                            onCastStateListener?.let {
                                setVisibilityOfCastIcon(
                                    it
                                )
                            }
                        }
                        if (isLivePlaying) {
                            // isTimerActive is set by the first timer tick, so a later playing
                            // READY while that timer runs does not schedule a second one.
                            if (!isTimerActive) {
                                initializeTimerScheduler(videoId, "POP03", programModel)


                                onCastStateListener?.let {
                                    setVisibilityOfCastIcon(
                                        it
                                    )
                                }
                            }
                        }
                        if (isVideoResume) {
                            isVideoResume = false
                            liveAnalyticsApiCall(videoId, "POP09", programModel)
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("QWERTY5", "EXCEPTION : PLAYING : $e")
                    }
                } else if (!playWhenReady && playbackState == ExoPlayer.STATE_READY) {
                    try {
                        isLivePlaying = false
                        isVideoResume = false
                        isLivePaused = true
                        // isLivePaused was set just above, so this block runs on every paused
                        // READY. It sends POP04 and sets isVideoResume so the next playing READY
                        // sends POP09.
                        if (isLivePaused) {
                            isLivePaused = false
                            isVideoResume = true
                            liveAnalyticsApiCall(videoId, "POP04", programModel)

                        }
                    } catch (e: Exception) {
                        Log.e("QWERTY5", "EXCEPTION : PAUSE : $e")
                    }
                }
            }


            fun onPlayerError(error: ExoPlaybackException) {}
        }

        // Kept so the next playVideo call can remove exactly this listener.
        currentListener = listener
        exoplayer?.addListener(listener)


        // Reset before the new media is prepared, so the first READY of this stream sends POP02
        // and starts a fresh timer; the previous stream's timer stops here.
        durationSet = false
        timerSchedule?.cancel()
        isTimerActive = false
        // Sets and prepares the new media before play(), so play() acts on the new stream.
        setPlayerMediaItems(programModel)
        exoplayer?.play()


        (requireActivity() as MainActivity).liveSetupMedia(programModel,SharedPreferenceUtility.getToken())
    }

    private var currentListener: Player.Listener? = null

    /**
     * Builds one live analytics event and sends it asynchronously. video_id is always "0" and
     * is_live is always "1", while the channel goes in channel_id. The timestamp is UTC seconds as
     * a string, so 12,345,678 ms becomes "12345".
     */
    fun liveAnalyticsApiCall(videoID: Int, eventType: String, programModel: ASTVHome) {
        val milliSeconds =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        val deviceIdAdvertising = SharedPreferenceUtility.getAdvertisingId()
        val eventData = JsonObject()
        eventData.addProperty("device_id", deviceIdAdvertising)
        eventData.addProperty("user_id", SharedPreferenceUtility.getUserId().toString())
        eventData.addProperty("event_type", eventType)
        eventData.addProperty("video_id", "0")
        eventData.addProperty("is_live", "1")
        eventData.addProperty("show_id", programModel.now_playing?.show_id)
        eventData.addProperty("schedule_id", programModel.now_playing?.id)
        eventData.addProperty("channel_id", videoID)
        eventData.addProperty("video_title", programModel.now_playing?.video_title)
        eventData.addProperty("timestamp", milliSeconds.toString())
        eventData.addProperty("app_id", SharedPreferenceUtility.getApp_Id())
        eventData.addProperty("session_id", SharedPreferenceUtility.getSession_Id())
        eventData.addProperty("publisherid",
            SharedPreferenceUtility.getPublisher_id())
        try {
            Log.e("000##", ": api call is about to be made:  $eventType - ")
            val call = AnalyticsApi.createScalar().sendEvent(eventData)
            // enqueue returns at once; the reply is handled by LiveEventAnalyticsCallback tagged
            // with the event type. Only exceptions thrown while creating or queuing the call reach
            // the catch block.
            call?.enqueue(LiveEventAnalyticsCallback(eventType))

        } catch (error: Exception) {
            Log.e("000##", "exception: $eventType - $error")
        }
    }


    /**
     * Replaces timerSchedule with a new Timer that ticks every 1000 ms, starting immediately. The
     * task runs on the Timer's own thread, so the UI work is posted to the main looper.
     * isTimerActive becomes true only on a tick while isLivePlaying is set.
     */
    fun initializeTimerScheduler(videoId: Int, event: String, programModel: ASTVHome) {
        timerSchedule = Timer()
        timerSchedule?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // While playback is stopped, ticks do nothing, but the timer keeps running until
                // one of its cancel points.
                if (isLivePlaying) {
                    Log.e("########", "TRUE  ")
                    isTimerActive = true
                    // Posts to the main looper every second, so TimerRunnable runs on the UI
                    // thread while the tick runs on the timer thread.
                    Handler(Looper.getMainLooper()).post(
                        TimerRunnable(
                            this@MultipleLiveFragment,
                            videoId, event, programModel
                        )
                    )
                }
            }
        }, 0, 1000)
    }


    /**
     * Builds the same payload and uses the same callback as liveAnalyticsApiCall, field for field.
     */
    fun liveEventAnalyticsApiCall(videoID: Int, eventType: String, programModel: ASTVHome) {
        val milliSeconds =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        val deviceIdAdvertising = SharedPreferenceUtility.getAdvertisingId()
        val eventData = JsonObject()
        eventData.addProperty("device_id", deviceIdAdvertising)
        eventData.addProperty("user_id", SharedPreferenceUtility.getUserId().toString())
        eventData.addProperty("event_type", eventType)
        eventData.addProperty("video_id", "0")
        eventData.addProperty("is_live", "1")
        eventData.addProperty("show_id", programModel.now_playing?.show_id)
        eventData.addProperty("schedule_id", programModel.now_playing?.id)
        eventData.addProperty("channel_id", videoID)
        eventData.addProperty("video_title", programModel.now_playing?.video_title)
        eventData.addProperty("timestamp", milliSeconds.toString())
        eventData.addProperty("app_id", SharedPreferenceUtility.getApp_Id())
        eventData.addProperty("session_id", SharedPreferenceUtility.getSession_Id())
        eventData.addProperty("publisherid",
            SharedPreferenceUtility.getPublisher_id())
        try {
            Log.e("000##", ": api call is about to be made:  $eventType - ")
            val call = AnalyticsApi.createScalar().sendEvent(eventData)
            call?.enqueue(LiveEventAnalyticsCallback(eventType))
        } catch (error: java.lang.Exception) {
            Log.e("000##", "exception: $eventType - $error")
        }
    }



    /**
     * Gives the current stream to the service's controller at the local player's position, with
     * default live settings. A null exoplayer throws at the !!.
     */
    private fun setControllerMediaItems(programModel: ASTVHome){
        val movieUri = Uri.parse(programModel.liveLink)
        mediaController?.setMediaItem(
            MediaItem.Builder()
                .setUri(movieUri)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist(programModel?.channelName)
                        .setTitle(programModel?.now_playing?.video_title)
                        .setArtworkUri(Uri.parse(programModel?.logo_thumb))
                        .build()
                )
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.Builder().build()
                )
                .build(), exoplayer!!.currentPosition
        )
        mediaController?.prepare()
    }

    /**
     * Loads the stream into the local player with a live maximum speed of 1.02, which lets it play
     * slightly faster than real time to reach the 5000 ms target offset. If a controller exists,
     * the local player seeks to the controller's position and the controller is paused, so only
     * one of the two plays.
     */
    private fun setPlayerMediaItems(programModel: ASTVHome){
        val movieUri = Uri.parse(programModel.liveLink)
        exoplayer?.setMediaItem(
            MediaItem.Builder()
                .setUri(movieUri)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist(programModel?.channelName)
                        .setTitle(programModel?.now_playing?.video_title)
                        .setArtworkUri(Uri.parse(programModel?.logo_thumb))
                        .build()
                )
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.Builder().setMaxPlaybackSpeed(1.02f).build()
                )
                .build()
        )
        val pausePosition = mediaController?.currentPosition
        pausePosition?.let { exoplayer?.seekTo(it) }
        mediaController?.pause()
        exoplayer?.prepare()
    }

    /**
     * While a cast session exists and is not disconnected, local playback stays paused and
     * play/pause is hidden. Otherwise the local player takes the stream back from the controller.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        Log.e("TAGLIFECYCLE", "onEnterForeground")
        (requireActivity() as MainActivity).setOnCastStateListenerHome(onCastStateListener)
        if ((requireActivity() as MainActivity).mCastSession != null) {
            if (!(requireActivity() as MainActivity).mCastSession!!.isDisconnected) {
                playPauseControl?.visibility = View.GONE
                exoplayer?.pause()
                exoplayer?.playWhenReady = false
                return
            }
        }
        //initiate player again
        playPauseControl?.visibility = View.VISIBLE
        // Seeks to the controller's position before preparing, then stops and clears the
        // controller, so the service no longer holds the stream once the local player starts.
        val pausePosition = mediaController?.currentPosition
        pausePosition?.let { exoplayer?.seekTo(it) }
        exoplayer?.prepare()
        mediaController?.pause()
        mediaController?.stop()
        mediaController?.clearMediaItems()
        exoplayer?.playWhenReady = true
        exoplayer?.play()
    }

    /**
     * The player is released here but the field keeps the released instance; a new one is built
     * only when onViewCreated runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exoplayer?.release()
        mediaController?.stop()
        mediaController?.clearMediaItems()

    }

    /**
     * With a connected cast session nothing changes. Otherwise the last stream is handed to the
     * service's controller and both players are paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        Log.e("TAGLIFECYCLE", "onEnterBackground")
        (requireActivity() as MainActivity).setOnCastStateListenerHome(onCastStateListener)
        if ((requireActivity() as MainActivity).mCastSession != null) {
            if ((requireActivity() as MainActivity).mCastSession!!.isConnected) {
                return
            }
        }
        programModelData?.let { setControllerMediaItems(it) }
        mediaController?.pause()
        exoplayer?.pause()
    }

    /**
     * Turns on the back callback, switches the icon to "shrink", hides every toolbar and sets the
     * window fullscreen flag. The player is left filling its parent with no margins.
     */
    private fun openFullscreenDialog() {
        isPlayerFullscreen = true
        backPressedCallback?.isEnabled = true
        mIsExoPlayerFullscreen = true
        exo_fullscreen_icon!!.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_fullscreen_skrink
            )
        )

        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val height = outMetrics.heightPixels
        val width = outMetrics.widthPixels

        // The width/height pair chosen here is replaced right after by MATCH_PARENT on both sides;
        // only the params object itself is kept.
        if (Build.VERSION.SDK_INT < 26) {
            binding.exoPlayerView.layoutParams =
                FrameLayout.LayoutParams(width, height)
        } else {
            binding.exoPlayerView.layoutParams =
                FrameLayout.LayoutParams(height, width)
        }
        val params = binding.exoPlayerView.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        params.setMargins(0, 0, 0, 0)

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.rlToolbarAbout!!.visibility = View.GONE
        binding.rlToolbarMain.visibility = View.GONE
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
    }

    /**
     * Reverses openFullscreenDialog: the back callback goes off, the height returns to the 16:9
     * value, the orientation goes back to portrait, the fullscreen flag is cleared and the main
     * toolbar shows. It is called from the back handler, the fullscreen button and
     * playerCloseHandling.
     */
    fun closeFullscreenDialog() {

        isPlayerFullscreen = false
        backPressedCallback?.isEnabled = false
        var width = SharedPreferenceUtility.screenWidth
        var height = width!!.div(16).times(9)
        mIsExoPlayerFullscreen = false
        exo_fullscreen_icon!!.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_fullscreen_white
            )
        )
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
        binding.exoPlayerView.layoutParams = params

        mainActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        mainActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.rlToolbarAbout!!.visibility = View.GONE
        binding.rlToolbarMain.visibility = View.VISIBLE

        (requireActivity() as MainActivity).makeHometoolbarVisible()

    }

    /**
     * Called before a new stream starts. Exceptions while leaving fullscreen are logged and
     * ignored, and the loader is hidden in either case.
     */
    fun playerCloseHandling() {

        if (mIsExoPlayerFullscreen) {
            try {
                closeFullscreenDialog()
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            } catch (e: java.lang.Exception) {
                Log.e("VIDEO", "exception:home:back:video: " + e.message)
            }
        } else {
            releasePlayer()
        }
        hideProgressDialog()

    }

    /**
     * The one-minute refresh loop. It is cancelled in onPause and onStop and started again in
     * onResume when data exists.
     */
    private var job: Job? = null

    fun showProgressDialog() {
        if (progressDialog != null)
            progressDialog!!.show()
    }

    fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing)
            progressDialog!!.dismiss()
    }

    /**
     * Each call builds a new dialog and replaces the reference, so hidePleaseWaitProgressDialog
     * dismisses only the one built most recently.
     */
    private fun showPleaseWaitProgressDialog() {
        plsWaitProgressiveDialog = ProgressDialog(context)
        plsWaitProgressiveDialog?.setMessage("Please wait...")
        plsWaitProgressiveDialog?.setCancelable(false)
        if (plsWaitProgressiveDialog != null && !plsWaitProgressiveDialog!!.isShowing)
            plsWaitProgressiveDialog!!.show()
    }

    private fun hidePleaseWaitProgressDialog() {
        if (plsWaitProgressiveDialog != null && plsWaitProgressiveDialog!!.isShowing)
            plsWaitProgressiveDialog!!.dismiss()
    }

    /**
     * Rebuilds all three guide adapters from the current lists and hands them to the guide view.
     * It runs after the data loads and again on every refresh tick, and it reveals the player and
     * the guide.
     */
    private fun populateAndSetAdapters() {
        mVerticalListWithOnlyOneItemsEach = selectOnlyOneItemForEachRow(verticalList)
        epgAdapter = MultipleLiveEpgAdapter(this, mVerticalListWithOnlyOneItemsEach!!)

        genericTimelineAdapter = createTimelineAdapter(timelineList)

        channelsAdapter = MultipleLiveChannelsAdapter(this, headerChannelsList)

        epgView!!.timelineAdapter = genericTimelineAdapter
        epgView!!.channelsAdapter = channelsAdapter
        epgView!!.epgAdapter = epgAdapter

        hideProgressDialog()
        binding.epg.visibility = View.VISIBLE
        binding.exoPlayerView.visibility = View.VISIBLE
    }


    private fun createTimelineAdapter(timelineList: ArrayList<TimelineModel>?):GenericTimelineAdapter<*> {
       return object : GenericTimelineAdapter<TimelineModel>(timelineList) {
            override fun setViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.timeline_item, parent, false)

                return TimelineViewHolder(view)

            }


            /**
             * Each cell's label comes from its item's time, which must be non-null. Each cell is
             * pxHalfHour wide, which is half an hour.
             */
            override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
                val selectedModel = getItem(position)
                // A null time throws at the !!. The label uses minutesFormat, so it follows the
                // device time zone.
                val date = Date(selectedModel!!.time!!)
                calendar.time = date
                val time: String = minutesFormat.format(date.time)
                (holder as TimelineViewHolder).timeView.text = time
                holder.itemView.getLayoutParams().width = pxHalfHour
            }

        }

    }

    /**
     * Keeps, for each row, the programs airing now that have a live link. Times are strict, so at
     * 14:20 a program with offsets 50,400,000–52,200,000 (14:00–14:30) is kept, but one starting
     * exactly now is not. Overlapping programs can leave more than one item in a row.
     */
    private fun selectOnlyOneItemForEachRow(verticalList: ArrayList<ArrayList<ProgramModel>>?): ArrayList<ArrayList<ProgramModel>> {
        val verticalListWithOnlyOneItemsEach = ArrayList<ArrayList<ProgramModel>>()
        if (verticalList != null) {
            for ((index, row) in verticalList.withIndex()) {

                val rowItems = ArrayList<ProgramModel>()

                if (row != null) {
                    for ((index, it) in row.withIndex()) {
                        // keep only the program that is live right now
                        if (it.startTime + getMidnightEpochTime() < System.currentTimeMillis()) {
                            if (System.currentTimeMillis() < it.endTime + getMidnightEpochTime()) {
                                if (it.live_link.isNotBlank()) {
                                    rowItems.add(it)
                                }
                            }
                        }
                    }
                }
                // A placeholder fills an empty row, so the result has the same number of rows as
                // verticalList and stays aligned with headerChannelsList. The placeholder spans 0
                // to mMillisecsInADay with a blank link and keeps its row index.
                if (rowItems.size == 0) {
                    val placeholder = ProgramModel(0, mMillisecsInADay, "")
                    placeholder.title = ""
                    placeholder.live_link = ""
                    placeholder.index = index
                    placeholder.timeSchedule = ""
                    rowItems.add(placeholder)
                    verticalListWithOnlyOneItemsEach.add(rowItems)
                } else {
                    verticalListWithOnlyOneItemsEach.add(rowItems)
                }
            }
        }
        return verticalListWithOnlyOneItemsEach
    }

    /**
     * rowPosition must be a valid index into both verticalList and headerChannelsList; only -1 is
     * screened out. The first program airing now with a link triggers a load, and the loop stops
     * there, even if that row's header channel has no liveLink.
     */
    fun ChannelsAdapterClickListener(rowPosition: Int) {
        if (rowPosition != -1 && verticalList != null && verticalList!![rowPosition] != null) {
            for ((index, program) in verticalList!![rowPosition]!!.withIndex()) {
                if (program.startTime + getMidnightEpochTime() < System.currentTimeMillis()) {
                    if (System.currentTimeMillis() < program.endTime + getMidnightEpochTime()) {
                        if (program.live_link.isNotBlank()) {
                            var channelIdToLoad: Int = 0
                            if (headerChannelsList != null && headerChannelsList!![rowPosition] != null) {
                                if (headerChannelsList!![rowPosition].liveLink != null) {
                                    showPleaseWaitProgressDialog()
                                    // channelId is 0 once the first load has used it, so the
                                    // program's own channel id is loaded.
                                    channelIdToLoad = if (channelId != 0) channelId else {
                                        program.channelId
                                    }
                                    loadChannelDetails(channelIdToLoad,true)
                                }
                            }
                            break
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the row's programs in a dialog sized to 80% of the display, so 1080 × 2400 pixels
     * gives 864 × 1920. Taps on its items come back to dialogOnItemClick.
     */
    private fun showRecyclerViewDialog(programs: ArrayList<ProgramModel>) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_adaptor, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.doalogue_adapter)
        dialogAdaptor = DialogAdapter(programs, this)
        recyclerView.setAdapter(dialogAdaptor)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)

        val builder = context?.let { AlertDialog.Builder(it, R.style.dialogAdaptorAnimation).setView(dialogView) }

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels
        alertDialog = builder?.create()
        alertDialog!!.show()
        val window: Window? = alertDialog!!.window
        if (window != null) {
            window.setLayout((displayWidth * 0.8).toInt(), (displayHeight * 0.8).toInt())
        }
    }

    /**
     * Loads the chosen program's channel with the live-launch flag set; the dialog is dismissed
     * whether or not a load starts.
     */
    override fun dialogOnItemClick(programModel: ProgramModel) {

        if (programModel.live_link != null) {
            showPleaseWaitProgressDialog()

            // This local shadows the field, which is 0 once the first load has used it, so the
            // program's channel id is loaded.
            val channelId = if (this.channelId != 0) this.channelId else {
                programModel.channelId
            }
            loadChannelDetails(channelId,true)
        }
        alertDialog!!.dismiss()
    }

    /**
     * Runs on lifecycleScope, so each pass recomputes rows and rebuilds adapters on the main
     * thread, then waits 60,000 ms. Cancelling job ends the loop at delay or at the isActive
     * check.
     */
    fun startOneMinuteRepeatedCall()
    {
        job = lifecycleScope.launch {
            while (isActive) {
                mVerticalListWithOnlyOneItemsEach = selectOnlyOneItemForEachRow(verticalList)
                populateAndSetAdapters()
                try {
                    // dialogAdaptor is lateinit, so before any dialog has been opened this throws
                    // and the empty catch ignores it.
                    dialogAdaptor.notifyDataSetChanged()
                } catch (e: Exception) {

                }
                delay(60 * 1000L)
            }
        }
    }

    /**
     * True only when a player exists, playWhenReady is false and the state is neither BUFFERING
     * nor READY, which leaves IDLE or ENDED. A null player gives false.
     */
    fun isExoPlayerNotPlaying(): Boolean{
        return if (exoplayer != null) {
            if (exoplayer?.playWhenReady == false) {
                exoplayer?.playbackState != Player.STATE_BUFFERING &&
                        exoplayer?.playbackState != Player.STATE_READY
            }
            else false
        }
        else false
    }

}
