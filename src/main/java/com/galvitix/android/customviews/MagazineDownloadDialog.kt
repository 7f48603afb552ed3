/*
 * Shows a full-screen dialog for one magazine-like item and lets the user either download its PDF
 * through the system DownloadManager or open a copy already in public Downloads. The item comes
 * from one of three constructor sources, checked in the order homelistShow, show, magazineModel,
 * and the first non-null one decides the file name and the analytics payload. onViewCreated binds
 * the views, checks whether the file exists and sets the button label, and the click handler reads
 * that label back to choose between opening and downloading. downloadPdf enqueues a request and
 * registers downloadReceiver, which sets the label to "Open now" on success or back to "Download"
 * on failure. Guests are sent to loginAlertClick instead.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.models.Shows
import com.galvitix.android.ui.homeScreen.models.HomeListShow
import com.galvitix.android.ui.magazine.model.MagazineModel
import com.galvitix.android.webservice.AnalyticsApi

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.File
import java.util.Calendar
import java.util.TimeZone

import jp.wasabeef.blurry.Blurry

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * At least one of homelistshow, show and magazineModel must be non-null, because when the first
 * two are null onViewCreated dereferences magazineModel with !!. loginAlertClick receives true
 * when a guest taps the button.
 */
class MagazineDownloadDialog(
    private val activity: Activity,
    homelistshow: HomeListShow?,
    show: Shows?,
    magazineModel: MagazineModel?,
    private val nestedPosition: Int,
    private val onDownloadClick: OnDownloadClick,
    private var loginAlertClick: ((Boolean) -> Unit)) : DialogFragment() {
    /**
     * Image URL chosen in onViewCreated: homelistShow.logo, else magazineModel.image, else
     * show.logo. Glide shows ic_placeholder while loading and when the load fails.
     */
    private var thumbnail: String? = null
    lateinit var tv_mag_tile: TypefacedTextViewLight
    lateinit var tv_mag_down_txt: TypefacedTextViewLight
    lateinit var tv_download: TypefacedTextViewLight
    lateinit var download_iv: ImageView
    var cv_main: CardView? = null
    var ll_main_layout: FrameLayout? = null
    var rl_main: RelativeLayout? = null
    lateinit var iv_thumbnail: ImageView
    lateinit var tv_description: TextView
    lateinit var llDownload: LinearLayout
    var magazineModel: MagazineModel? = null
    lateinit var loader: ProgressBar
    /**
     * Id returned by DownloadManager.enqueue for the latest request. downloadReceiver ignores
     * completion broadcasts carrying any other id. Holds 0 until a download is enqueued.
     */
    var downloadId: Long = 0
    private var tv_back: TypefacedTextViewLight? = null
    var cl_otp_verify: ConstraintLayout? = null
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Mirrors the button state: true after setButtonOpenNow, false after setButtonDownLoad.
     */
    var isDownloaded: Boolean = false
    var homelistShow: HomeListShow? = null
    var show: Shows? = null

    /**
     * Copies the constructor parameters into the mutable properties that the rest of the class
     * reads.
     */
    init {
        this.homelistShow = homelistshow
        this.magazineModel = magazineModel
        this.show = show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.dialog_magazine_download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the status bar colour of the host activity's window, not the dialog's, so it
        // affects the whole activity.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.color_darkgray_appbg))
        tv_back = requireView().findViewById(R.id.tv_back)
        iv_thumbnail = requireView().findViewById(R.id.iv_thumbnail)
        cv_main = requireView().findViewById(R.id.cv_main)
        cl_otp_verify = requireView().findViewById(R.id.cl_otp_verify)
        tv_mag_tile = requireView().findViewById(R.id.tv_mag_tile)
        tv_mag_down_txt = requireView().findViewById(R.id.tv_mag_down_txt)
        llDownload = requireView().findViewById(R.id.llDownload)
        tv_description = requireView().findViewById(R.id.tv_description)
        tv_download = requireView().findViewById(R.id.tv_download)
        download_iv = requireView().findViewById(R.id.download_iv)
        rl_main = requireView().findViewById(R.id.rl_main)
        loader = requireView().findViewById(R.id.loader)


        // The PDF is stored as "<app name>/<title>.pdf" in the public Downloads folder
        if (homelistShow != null) {
            val filePath = "${getString(R.string.app_name)}/${homelistShow!!.show_name}.pdf"
            if (!isFileDownloaded(filePath)) {
                setButtonDownLoad()
            } else {
                setButtonOpenNow()
            }
        } else if (show != null) {
            val filePath = "${getString(R.string.app_name)}/${show!!.showName}.pdf"
            if (!isFileDownloaded(filePath)) {
                setButtonDownLoad()
            } else {
                setButtonOpenNow()
            }
        } else {
            val filePath = "${getString(R.string.app_name)}/${magazineModel!!.name}.pdf"
            if (!isFileDownloaded(filePath)) {
                setButtonDownLoad()
            } else {
                setButtonOpenNow()
            }
        }



        // Created here and cleared in onDestroy.
        compositeDisposable = CompositeDisposable()
        tv_back?.setOnClickListener {
            dismiss()
        }


        // The button label tells whether the file is to be opened or downloaded
        llDownload.setOnClickListener {
            // Folder name under Downloads. It must match the one built in downloadPdf and in the
            // checks above, or an existing file would not be found.
            val myFileDirectory = getString(R.string.app_name)
            // getGuest() may return null. The != true test treats null like a signed-in user, so
            // only an explicit true shows the login alert.
            if (SharedPreferenceUtility.getGuest() != true) {
                if (homelistShow != null) {
                    // For homelistShow and magazineModel items the event is sent on every tap,
                    // whether the file is then opened or downloaded.
                    magazineAnalyticsApiCall(
                        homelistShow?.magazine_id.toString(),
                        homelistShow?.show_name.toString()
                    )
                    // Compares against the literal labels set by setButtonDownLoad and
                    // setButtonOpenNow. If either string changes, these checks must change with
                    // it, or the tap does nothing.
                    if (tv_download.text == "Open now") {
                       val filePath = "$myFileDirectory/${homelistShow!!.show_name}.pdf"
                       val pdfFile = File(
                           Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                           filePath
                       )
                       showDownloadedFile(pdfFile)


                   } else if (tv_download.text == "Download") {
                       // The show name serves both as the notification title and as the file name
                       // under the app folder.
                       downloadPdf(homelistShow!!.url!!, homelistShow!!.show_name)

                   }

               } else if (show != null) {
                   if (tv_download.text == "Open now") {
                       val filePath = "$myFileDirectory/${show!!.showName}.pdf"
                       val pdfFile = File(
                           Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                           filePath
                       )
                       showDownloadedFile(pdfFile)
               } else if (tv_download.text == "Download") {
                       downloadPdf(show!!.url!!, show!!.showName!!)
               }
           } else {
               magazineAnalyticsApiCall(
                   magazineModel?.magazine_id.toString(),
                   magazineModel?.name.toString()
               )
               if (tv_download.text == "Open now") {

                   val filePath = "$myFileDirectory/${magazineModel!!.name!!}.pdf"
                   val pdfFile = File(
                       Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                       filePath
                   )
                   showDownloadedFile(pdfFile)


           } else if (tv_download.text == "Download") {
               downloadPdf(magazineModel!!.url!!, magazineModel!!.name!!)
               }
           }
       } else {
           // Guest taps never reach analytics or DownloadManager; the host decides what to show
           // through this callback.
           loginAlertClick.invoke(true)
       }

        }

        // Blurs the overlay layout off the main thread and fades it in over 500 ms. Alpha 66 of
        // 255 keeps the yellow tint light.
        Blurry.with(getActivity())
            .radius(10)
            .sampling(8)
            .color(Color.argb(66, 255, 255, 0))
            .async()
            .animate(500)
            .onto(cl_otp_verify)


        if (homelistShow != null) {
            thumbnail = homelistShow!!.logo
            // Asks Glide for a 400 by 600 pixel target, fit-centred, instead of using the measured
            // size of iv_thumbnail. The same request is built again in the else branch.
            Glide.with(requireActivity())
                .load(thumbnail)
                .error(
                    Glide.with(requireActivity())
                        .load(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_placeholder
                            )
                        )
                )
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.overrideOf(400, 600))
                .into(iv_thumbnail)

            tv_mag_tile.text = homelistShow!!.show_name
            tv_description.text = homelistShow!!.synopsis

        } else {
            // This branch serves both show and magazineModel items, and the elvis operator makes
            // magazineModel's fields win whenever both are set.
            thumbnail = magazineModel?.image ?: show?.logo
            Glide.with(requireActivity())
                .load(thumbnail)
                .error(
                    Glide.with(requireActivity())
                        .load(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_placeholder
                            )
                        )
                )
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.overrideOf(400, 600))
                .into(iv_thumbnail)

            tv_mag_tile.text = magazineModel?.name ?: show?.showName
            // For example, the name "Spring" gives "Download Spring Now!". The homelistShow branch
            // leaves this text as the layout sets it.
            tv_mag_down_txt.text = "Download " + (magazineModel?.name ?: show?.showName) + " Now!"
            tv_description.text = magazineModel?.description ?: show?.description
        }
    }

    /**
     * Builds a flat JSON event of type POP11 from the item id and title plus ids stored in
     * SharedPreferenceUtility, then sends it without waiting. Both callbacks are empty, so the
     * response and any network failure are ignored. Because callers pass values through
     * toString(), a null id or title arrives as the string "null".
     */
    private fun magazineAnalyticsApiCall(magazine_id: String,video_title:String) {
        var calender = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Seconds since the epoch. The UTC zone does not change this value, since milliseconds
        // since the epoch are the same in every zone.
        var timestamp = calender.getTimeInMillis() / 1000


        val event = JsonObject()

        event.addProperty("device_id", SharedPreferenceUtility.getAdvertisingId())
        event.addProperty("user_id", SharedPreferenceUtility.getUserId().toString())
        event.addProperty("event_type", "POP11")
        event.addProperty("magazine_id", magazine_id)
        event.addProperty("video_title",video_title)
        event.addProperty("channel_id", SharedPreferenceUtility.getChannelId())
        event.addProperty("timestamp", timestamp.toString())
        event.addProperty("app_id", SharedPreferenceUtility.getApp_Id())
        event.addProperty("session_id", SharedPreferenceUtility.getSession_Id())
        event.addProperty("publisherid", SharedPreferenceUtility.getPublisher_id())

        // Catches only exceptions thrown while building or enqueuing the call. Failures after
        // enqueue go to the empty onFailure.
        try {
            Log.e(
                "000##",
                ": api call is about to be made:  POP10 - "
            )

            val eventCall = AnalyticsApi.createScalar().sendEvent(event)

            // If sendEvent returns null, no event is sent.
            if (eventCall != null) {
                eventCall.enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                    }
                })
            }
        } catch (e: Exception) {
            Log.e("000##", "exception: " + "POP10" + " - " + e)
        }
    }

    /**
     * Hides the button and shows the loader before enqueueing, so the button cannot be tapped
     * again until downloadReceiver restores it. Returns the new id, which is also stored in
     * downloadId; the click handler ignores the return value.
     */
    private fun downloadPdf(pdfUrl: String, fileName: String): Long {

        val myFileDirectory = getString(R.string.app_name)
        llDownload.visibility = View.GONE
        loader.visibility = View.VISIBLE
        val filePath = "$myFileDirectory/${fileName}.pdf"

        // The destination is Downloads/<app name>/<fileName>.pdf, the same path isFileDownloaded
        // checks. That match is what makes a finished download show as "Open now" next time.
        val request =
            DownloadManager.Request(Uri.parse(pdfUrl))
                .setTitle(fileName)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    filePath
                )

        val downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)


        // enqueue returns at once, and the system service writes the file later.
        downloadId = downloadManager.enqueue(request)

        // Registered only after enqueue, and exported, because the completion broadcast is sent by
        // the system download service rather than by this app.
        ContextCompat.registerReceiver(requireContext(), downloadReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)


        return downloadId
    }

    // Switches the button to "Open now" once the enqueued download has finished
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
                // -1 stands for a missing extra. When the id does not match downloadId, the
                // broadcast is ignored.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId == id) {
                    // The broadcast also comes for a failed download; only a successful one opens.
                    val cursor = (context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                        .query(DownloadManager.Query().setFilterById(id))
                    // moveToFirst is false when the query finds no row for the id, and that case
                    // is treated as a failed download.
                    val completed = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                    cursor.close()
                    Toast.makeText(
                        context,
                        if (completed) "Download Completed" else "Download Failed",
                        Toast.LENGTH_SHORT
                    ).show()
                    loader.visibility = View.GONE
                    // On failure llDownload is made visible again because downloadPdf hid it. On
                    // success setButtonOpenNow shows it itself.
                    if (completed) setButtonOpenNow() else {
                        llDownload.visibility = View.VISIBLE
                        setButtonDownLoad()
                    }
                }
            }
        }
    }

    /**
     * Callback type held by the onDownloadClick constructor parameter; it receives the
     * HomeListShow item.
     */
    interface OnDownloadClick {

        fun onDownloadButtonClick(
            homelistshow: HomeListShow
        )
    }

    /**
     * Turns the File into a content URI through FileProvider with authority
     * com.galvitix.android.provider, whose configured paths must cover the public Downloads
     * folder. The intent grants the viewing app read access to that URI. When the fragment is
     * detached, context is null and pdfPath stays null.
     */
    private fun showDownloadedFile(pdfFile: File) {

        val pdfPath: Uri? =
            context?.let { FileProvider.getUriForFile(it, "com.galvitix.android.provider", pdfFile) }
        Log.d("App logger", "pdf path $pdfPath")
        try {
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            pdfIntent.setDataAndType(pdfPath, "application/pdf")
            // An exception here, such as no installed app handling application/pdf, is caught
            // below and only logged, so nothing opens and the user sees no message.
            startActivity(pdfIntent)
        } catch (e: Exception) {
            Log.d("App logger", "error ${e.message}")
        }
    }

    /**
     * Runs once the dialog window exists, so the window can be stretched to full screen here. The
     * transparent background lets the blurred layout show through in place of the default dialog
     * frame.
     */
    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->
            dialog.window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        compositeDisposable?.clear()
    }

    /**
     * Checks only that a file exists at the path, not its size or content. fileName is relative to
     * public Downloads and includes the app folder.
     */
    private fun isFileDownloaded(fileName: String): Boolean {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
        Log.d("App Logger", "target file $file")
        return file.exists()
    }

    /**
     * Does not change llDownload's visibility. A caller that hid it must show it again, as
     * downloadReceiver does.
     */
    private fun setButtonDownLoad() {
        tv_download.text = "Download"
        isDownloaded = false
        download_iv.visibility = View.VISIBLE
    }

    /**
     * Also makes llDownload visible, which undoes the GONE set by downloadPdf after a successful
     * download.
     */
    fun setButtonOpenNow() {
        llDownload.visibility = View.VISIBLE
        tv_download.text = "Open now"
        isDownloaded = true
        download_iv.visibility = View.GONE
    }
}
