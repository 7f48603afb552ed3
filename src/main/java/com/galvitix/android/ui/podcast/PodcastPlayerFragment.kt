/*
 * Plays one podcast audio stream with a MediaPlayer, taking the show name, id, stream address,
 * description and artwork from the fragment arguments. onViewCreated binds the views, starts
 * asynchronous preparation and wires every listener; once the source is ready, the prepared
 * listener starts playback (or leaves it to onResume through playOnResume), sets the seekbar range
 * from the duration and starts a once-per-second analytics timer. A 100 ms main-thread Runnable
 * copies the player position into playTime, the elapsed label and the seekbar, while the skip
 * buttons and seekbar drags write playTime back through seekTo. Analytics events go out as JSON
 * through Retrofit enqueue calls. onPause and onResume carry the playing state across through
 * playOnResume, and onDestroyView stops the polling and releases the player.
 */
package com.galvitix.android.ui.podcast

import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.mediarouter.app.MediaRouteButton

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.cast.ExpandedControlsActivity
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewBold
import com.galvitix.android.customviews.TypefacedTextViewLight
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.webservice.AnalyticsApi

import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds itself as an observer of its own lifecycle in onViewCreated. The playback fields below are
 * shared between main-thread callbacks and the Timer thread started by initializeTimerScheduler.
 */
class PodcastPlayerFragment : Fragment(), LifecycleObserver {
    private var playBtn: ImageButton? = null
    private var pauseBtn: ImageButton? = null

    private var startTime: TextView? = null
    private var songTime: TextView? = null
    private var description: TypefacedTextViewLight? = null
    private var titles: TypefacedTextViewBold? = null
    var content: TextView? = null
    var iv_bgImage: ImageView? = null
    var url: String? = null
    var title: String = ""
    var imageUrl: String? = ""
    var podcast_id: String? = ""
    /**
     * Created in onViewCreated and released in onDestroyView; most methods dereference it with !!,
     * so they assume they run between those two points.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var songProgress: SeekBar
    private var onTime = 0
    /**
     * Stays 0 until the prepared listener stores the duration. Until then playTime + 5000 <= 0
     * cannot hold, so the forward button can only show its toast.
     */
    private var endTime = 0
    private var playTime = 0
    private val handler = Handler()
    /**
     * Skip distances in milliseconds, matching the "5 seconds" in the toast texts.
     */
    private val forwardTime = 5000
    private val backwardTime = 5000
    private lateinit var backwardBtn: ImageButton
    private lateinit var forwardBtn: ImageButton
    /**
     * Set true by the first timer tick and false on completion; the prepared listener checks it so
     * it never schedules a second timer.
     */
    private var isTimerActive: Boolean = false
    /**
     * Exists only after preparation, so every cancel site checks isInitialized first.
     */
    private lateinit var timerSchedule: Timer
    var mMediaRouteButton: MediaRouteButton? = null
    private var mediaItem: MediaItem? = null
    /**
     * True when playback should start or continue at the next onResume: set by onPause when the
     * player was playing, or by the prepared listener when it could not start playback.
     */
    private var playOnResume = false
    /**
     * Handed to MainActivity through setVisibilityOfCastIcon, so the local player pauses when a
     * cast session connects and restarts when it disconnects.
     */
    private var onCastStateListener: MainActivity.OnCastStateListener? =
        object : MainActivity.OnCastStateListener {
            override fun onCastConnected() {
                mediaPlayer?.pause()
            }

            override fun onCastDisconnected() {
                mediaPlayer?.start()
            }
        }


    /**
     * Only inflates the layout; attachToRoot is false because the fragment manager attaches the
     * view. All binding happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_podcast_player, container, false)
    }

    /**
     * The order matters: views are bound first, then arguments fill the fields, the player is
     * created and prepared, and the listeners are attached last. The prepared callback is
     * delivered through the main looper, so it cannot fire before this method returns and its
     * listener is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarVisible()
        iv_bgImage = view.findViewById(R.id.iv_bgImage)
        backwardBtn = view.findViewById(R.id.btnBackward)
        forwardBtn = view.findViewById(R.id.btnForward)
        playBtn = view.findViewById(R.id.btnPlay)
        pauseBtn = view.findViewById(R.id.btnPause)
        startTime = view.findViewById(R.id.txtStartTime)
        songTime = view.findViewById(R.id.txtSongTime)
        description = view.findViewById(R.id.tv_description)
        titles = view.findViewById(R.id.title)

        mMediaRouteButton = view.findViewById(R.id.media_route_button)
        lifecycle.addObserver(this)
        mMediaRouteButton?.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    context,
                    ExpandedControlsActivity::class.java
                )
            )
        })

        // Attaches the cast framework to the route button, which is then hidden a few lines below.
        context?.let { CastButtonFactory.setUpMediaRouteButton(it, mMediaRouteButton!!) }
        // An argument only replaces a field or view text when it is non-empty; otherwise the
        // default stays, null for url and "" for podcast_id.
        if (arguments != null) {
            if (arguments?.getString("show_name").isNullOrEmpty())
            else
            {
                titles?.setText(arguments?.getString("show_name"))
            }
            if (arguments?.getString("podcast_id").isNullOrEmpty()) else {
                podcast_id = arguments?.getString("podcast_id")
            }
            if (arguments?.getString("Url").isNullOrEmpty()) else {
                url = arguments?.getString("Url")
            }
            if (arguments?.getString("description").isNullOrEmpty())
            else
            {
                description?.setText(arguments?.getString("description"))
            }

            if (arguments?.getString("Image").isNullOrEmpty()) else {
                imageUrl = arguments?.getString("Image")
                // The artwork keeps a 16:9 box across the full width. For example, a screen width
                // of 1080 gives 1080 * 9 / 16 = 9720 / 16 = 607 px with integer division.
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    (SharedPreferenceUtility.getScreenWidth()!! * 9) / 16
                )
                iv_bgImage?.layoutParams = params
                Glide.with(this)
                    .load(arguments?.getString("Image"))
                    .apply(RequestOptions().error(R.drawable.ic_placeholder))
                    .apply(RequestOptions().placeholder(R.drawable.ic_placeholder))
                    .into(iv_bgImage!!)
            }

        }
        // Hidden no matter what the arguments were; setVisibilityOfCastIcon may also hide it again
        // later.
        mMediaRouteButton!!.visibility = View.GONE
        (requireActivity() as MainActivity).callCastOnResume()
        (requireActivity() as MainActivity).initializeCasting()
        mediaPlayer = MediaPlayer()

        // If setDataSource throws, prepareAsync is skipped and the exception is only printed. In
        // that case the prepared listener never fires, so endTime, the duration label and the
        // timer stay unset.
        try {
            mediaPlayer!!.setDataSource(url)
            if (mediaPlayer != null) {
                // prepareAsync() buffers off the main thread; the prepared listener below starts
                // playback and reads the duration once the source is ready.
                mediaPlayer!!.prepareAsync()
            }
            if (onCastStateListener != null)
                setVisibilityOfCastIcon(onCastStateListener!!)
            (requireActivity() as MainActivity).podcastSetupMedia(
                titles?.text.toString(),
                url.toString(),
                SharedPreferenceUtility.getToken()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Maps the show title to the artist field, the description to the title and imageUrl to
        // the artwork. The item is kept in mediaItem and is not read again in this class.
        val mediaItemBuilder = MediaItem.Builder().setUri(url)
        mediaItem = mediaItemBuilder
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setArtist(titles?.text.toString())
                    .setTitle(
                        description?.text.toString()
                    )

                    .setArtworkUri(
                        Uri.parse(
                            imageUrl
                        )
                    )
                    .build()
            ).build()

        songProgress = view.findViewById(R.id.seekBar)
        songProgress.isClickable = true

        // Obtain current playTime, then update accordingly; endTime comes once prepared
        pauseBtn?.isEnabled = true
        // Read before preparation has finished, so this is only a starting value; the poller
        // replaces it every 100 ms.
        playTime = mediaPlayer!!.currentPosition
        Log.d("App logger", "playtime ${playTime}")
        // Minutes and the remaining seconds. For example, 125000 ms gives 2 minutes and 125 - 120
        // = 5 seconds, shown as "02 : 05".
        startTime!!.text = String.format(
            "%02d : %02d",
            TimeUnit.MILLISECONDS.toMinutes(playTime.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(playTime.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(playTime.toLong())
            )

        )

        songProgress.progress = playTime
        Log.d("App logger", "startTime ${startTime!!.text} ")
        // Starts the position poller; it reposts itself until onDestroyView removes it.
        handler.postDelayed(updateSongTime, 100)

        pauseBtn?.isEnabled = true

        // Play starts out disabled because the prepared listener starts playback and shows the
        // pause button.
        playBtn?.isEnabled = false

        // Sends the event code, resumes the player and swaps the buttons, so only one of play and
        // pause is visible and enabled.
        playBtn?.setOnClickListener {
            videoAnalyticsApiCall("POP09")
            mediaPlayer!!.start()
            playBtn?.visibility = View.GONE
            pauseBtn?.visibility = View.VISIBLE
            pauseBtn?.isEnabled = true
            playBtn?.isEnabled = false

        }

        pauseBtn?.setOnClickListener {
            videoAnalyticsApiCall("POP04")
            mediaPlayer!!.pause()
            pauseBtn?.isEnabled = false
            playBtn?.visibility = View.VISIBLE
            pauseBtn?.visibility = View.GONE
            playBtn?.isEnabled = true
        }

        //forwardBtn onclick, check for bounds,play playTime and skip accordingly.
        forwardBtn.setOnClickListener {
            // Skips forward only while the result stays within the duration. For example, with
            // endTime 60000 and playTime 57000, 62000 > 60000, so the toast appears and the
            // position is unchanged.
            if (playTime + forwardTime <= endTime) {
                playTime += forwardTime
                mediaPlayer!!.seekTo(playTime)
            } else {
                Toast.makeText(
                    activity,
                    "Cannot jump forward 5 seconds",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Re-enables play after any skip attempt; while playback runs the play button is
            // hidden, so enabling it has no visible effect.
            if (!playBtn!!.isEnabled) {
                playBtn?.isEnabled = true
            }
        }

        backwardBtn.setOnClickListener {
            // The comparison is strict: at playTime 5000 the result would be 0, which is not > 0,
            // so the toast appears rather than jumping to the start.
            if (playTime - backwardTime > 0) {
                playTime -= backwardTime
                mediaPlayer!!.seekTo(playTime)
            } else {
                Toast.makeText(
                    activity,
                    "Cannot jump backward 5 seconds",
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (!playBtn!!.isEnabled) {
                playBtn?.isEnabled = true
            }
        }

        //Initialize seekbar, drag + click
        songProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // The poller sets progress in code every 100 ms, which also reaches this callback
                // with fromUser false. The check keeps those updates from seeking the player.
                if (fromUser) {
                    playTime = progress
                    mediaPlayer?.seekTo(playTime)
                    startTime?.let {
                        // Updates the label at once while dragging, without waiting for the next
                        // poll. It uses the same "mm:ss" form as the poller.
                        it.text = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(playTime.toLong()),
                            TimeUnit.MILLISECONDS.toSeconds(playTime.toLong()) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            playTime.toLong()
                                        )
                                    )
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Runs once the source is buffered. It decides between starting now and deferring to
        // onResume, then records the duration and starts the minute timer.
        mediaPlayer?.setOnPreparedListener {
            // Prepared in the background or while a cast device plays, playback waits for onResume.
            if (isResumed && !(requireActivity() as MainActivity).isCasting) it.start() else playOnResume = true
            playBtn?.visibility = View.GONE
            pauseBtn?.visibility = View.VISIBLE
            endTime = it.duration
            // The seekbar counts in milliseconds, so progress values and playTime share units and
            // can be passed straight to seekTo.
            songProgress.max = endTime
            songTime!!.text = String.format(
                "%02d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(endTime.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(endTime.toLong()) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(endTime.toLong())
                )
            )
            videoAnalyticsApiCall("POP02")
            // Guards against a second Timer running at the same time.
            if (isTimerActive.not()) {
                initializeTimerScheduler("POP03")
            }
        }

        // Stops the minute events when the track ends and clears the flag, so a later prepared
        // callback may schedule a timer again.
        mediaPlayer?.setOnCompletionListener {
            if (this::timerSchedule.isInitialized) {
                isTimerActive = false
                timerSchedule.cancel()
            }
            videoAnalyticsApiCall("POP05")
        }
        // Returning true marks errors as handled, and MediaPlayer then does not call the
        // completion listener for them.
        mediaPlayer?.setOnErrorListener { mp, what, extra ->

            true
        }

        mediaPlayer?.setOnInfoListener { mp, what, extra ->

            true
        }
    }


    /**
     * Runs at a fixed rate of 1000 ms, starting immediately, on the Timer's own thread. Each tick
     * posts to the main looper before reading the player position. An event is sent on ticks whose
     * whole-second position is a nonzero multiple of 60; for example, 120500 ms gives 120 s and
     * sends, while 59999 ms gives 59 s and does not.
     */
    private fun initializeTimerScheduler(event: String) {
        timerSchedule = Timer()
        timerSchedule.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Log.e("########", "TRUE  ")
                // Written from the Timer thread and read on the main thread in the prepared
                // listener.
                isTimerActive = true
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    val mCurrentVideoDuration =
                        Math.max(
                            0,
                            mediaPlayer?.currentPosition!!
                        ).toLong()
                    val duration = TimeUnit.MILLISECONDS.toSeconds(mCurrentVideoDuration)
                    if (duration != 0L && duration % 60 == 0L) {
                        videoEventAnalyticsApiCall(event)

                    }
                }
            }
        }, 0, 1000)

    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so minute events stop here until
     * initializeTimerScheduler builds a new Timer.
     */
    override fun onStop() {
        if (this::timerSchedule.isInitialized) {
            timerSchedule.cancel()
        }
        super.onStop()
    }

    /**
     * Same payload as videoAnalyticsApiCall plus video_time, the whole seconds played. For
     * example, position 125400 ms gives "125".
     */
    private fun videoEventAnalyticsApiCall(eventType: String) {
        lateinit var mTimeWatched: String
        val mCurrentVideoDuration = mediaPlayer?.currentPosition!!
        val mCurrentSecond = (mCurrentVideoDuration / 1000)
        mTimeWatched = mCurrentSecond.toString()
        // The timestamp is in Unix seconds, obtained by dividing the UTC millisecond time by 1000.
        val timestamp =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000

        var user_id: String = SharedPreferenceUtility.getUserId().toString()
        var advId: String = SharedPreferenceUtility.getAdvertisingId()

        val jsonParams = JsonObject()
        jsonParams.addProperty("device_id", advId)
        jsonParams.addProperty("user_id", user_id)
        jsonParams.addProperty("event_type", eventType)
        jsonParams.addProperty("podcast_id", podcast_id)
        jsonParams.addProperty("video_title", titles?.text.toString())
        jsonParams.addProperty("channel_id", SharedPreferenceUtility.getChannelId())
        jsonParams.addProperty("video_time", mTimeWatched)
        jsonParams.addProperty("timestamp", timestamp.toString())
        jsonParams.addProperty("app_id", SharedPreferenceUtility.getApp_Id())
        jsonParams.addProperty("session_id", SharedPreferenceUtility.getSession_Id())
        jsonParams.addProperty("publisherid", SharedPreferenceUtility.getPublisher_id())

        try {

            Log.e("000##", ": api call is about to be made:  $eventType - ")
            // Sent asynchronously; the response and failure callbacks only log. The surrounding
            // catch keeps an analytics error from breaking playback.
            val call: Call<String>? = AnalyticsApi.createScalar()
                .sendEvent(jsonParams)
            call?.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    Log.e("000##", "response: $eventType - ${response.code()}")
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    Log.e("000##", "failure: $eventType - $t")
                }
            })

        } catch (ex: java.lang.Exception) {
            Log.e("000##", "exception: $eventType - $ex")
        }
    }

    /**
     * Sends a one-off event for button presses, preparation and completion, with no playback
     * position in the payload.
     */
    private fun videoAnalyticsApiCall(eventType: String) {
        val timestamp =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000

        var user_id: String = SharedPreferenceUtility.getUserId().toString()
        var advId: String = SharedPreferenceUtility.getAdvertisingId()
        val jsonParams = JsonObject()
        jsonParams.addProperty("device_id", advId)
        jsonParams.addProperty("user_id", user_id)
        jsonParams.addProperty("event_type", eventType)
        jsonParams.addProperty("podcast_id", podcast_id)
        jsonParams.addProperty("video_title", titles?.text.toString())
        jsonParams.addProperty("channel_id", SharedPreferenceUtility.getChannelId())
        jsonParams.addProperty("timestamp", timestamp.toString())
        jsonParams.addProperty("app_id", SharedPreferenceUtility.getApp_Id())
        jsonParams.addProperty("session_id", SharedPreferenceUtility.getSession_Id())
        jsonParams.addProperty("publisherid", SharedPreferenceUtility.getPublisher_id())
        try {

            Log.e("000##", ": api call is about to be made:  $eventType - ")
            val call: Call<String>? = AnalyticsApi.createScalar()
                .sendEvent(jsonParams)
            call?.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    Log.e("000##", "response: $eventType - ${response.code()}")
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    Log.e("000##", "failure: $eventType - $t")
                }
            })

        } catch (ex: java.lang.Exception) {
            Log.e("000##", "exception: $eventType - $ex")

        }
    }

    /**
     * Polls every 100 ms on the main handler. If the player is in a state where the position
     * cannot be read, the IllegalStateException is swallowed and the last playTime is shown again.
     */
    private val updateSongTime: Runnable = object : Runnable {
        override fun run() {
            try {
                playTime = mediaPlayer!!.currentPosition
            } catch (ise: IllegalStateException) {

            }

            startTime!!.text = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(playTime.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(playTime.toLong()) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(playTime.toLong())
                )

            )
            songProgress?.progress = playTime
            handler.postDelayed(this, 100)
        }
    }

    /**
     * After stop, a MediaPlayer has to be prepared again before start can be called.
     */
    fun audioStop() {
        mediaPlayer!!.stop()
    }

    /**
     * Resumes only playback that onPause or the prepared listener left pending, and not while
     * MainActivity reports an active cast.
     */
    override fun onResume() {
        (requireActivity() as MainActivity).callCastOnResume()

        // Playback that onPause stopped goes on, unless a cast device has taken over meanwhile.
        if (playOnResume && !(requireActivity() as MainActivity).isCasting) mediaPlayer!!.start()
        super.onResume()
    }

    /**
     * Removes the cast listeners and cancels the minute timer, then records whether the player was
     * playing so onResume can restart it. It pauses only in that case.
     */
    override fun onPause() {
        callCastOnPause()
        if (this::timerSchedule.isInitialized) {
            timerSchedule.cancel()
        }
        playOnResume = mediaPlayer!!.isPlaying
        if (playOnResume) mediaPlayer!!.pause()
        super.onPause()
    }

    /**
     * Unregisters MainActivity's cast state and session listeners. The session listener is
     * dereferenced with !!, so MainActivity must already have created it.
     */
    fun callCastOnPause() {

        (requireActivity() as MainActivity).getMCastContext()
            ?.removeCastStateListener((requireActivity() as MainActivity).getMCastStateListener())

        (requireActivity() as MainActivity).getMCastContext()?.getSessionManager()
            ?.removeSessionManagerListener(
                (requireActivity() as MainActivity).getMSessionManagerListener()!!,
                CastSession::class.java
            )
    }

    /**
     * Registers the listener with MainActivity. If a connected cast session exists and the page
     * context is "MultipleLiveFragment", it switches the context to this fragment and hides the
     * route button.
     */
    fun setVisibilityOfCastIcon(onCastStateListener: MainActivity.OnCastStateListener) {

        (requireActivity() as MainActivity).setOnCastStateListenerHome(onCastStateListener)

        if ((requireActivity() as MainActivity).getMCastSession() != null) {

            if ((requireActivity() as MainActivity).getPageContextCasting() == "MultipleLiveFragment"
            ) {
                if ((requireActivity() as MainActivity).getMCastSession()!!.isConnected()) {
                    (requireActivity() as MainActivity).setPageContextCasting("PodcastPlayerFragment")
                    mMediaRouteButton!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The poller is removed before the player is released, so no later tick reads a released
     * player. The field still holds the released instance afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stop the progress updates once the view is gone
        handler.removeCallbacks(updateSongTime)
        if (null != mediaPlayer) {
            mediaPlayer?.release()
        }
    }

    /**
     * Switches the activity back to portrait whenever this fragment is destroyed.
     */
    override fun onDestroy() {
        (requireActivity() as MainActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }
}
