/*
 * Shows one show's detail screen. It resolves a show id from the arguments or stored preferences,
 * starts the details request on a background coroutine, and fills views, lists and flags from the
 * ShowMetaDataModel passed to setShowDetails2. onViewCreated wires the play, trailer, like,
 * watch-list, rating and share controls; their state comes from that model and from preference
 * flags such as guest, subscription-mandatory and registration-mandatory. The season-episode path
 * has its own steps: onSeasonVideoClicked starts a background fetch of the chosen video, and
 * videoSubscriptionCheckingForSeasonVideoClick compares subscription ids before routing to the
 * player, login or subscription routes. Fields such as videoId, videoTitle, trailer,
 * mHasSubscribed and the adapters are shared between these steps, and the progress dialog created
 * in onViewCreated must exist before any show or hide call.
 */
package com.galvitix.android.ui.showdetailscreen

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.CustomAlertDialog
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.customviews.SessionExpiredDialogClass
import com.galvitix.android.customviews.TypefacedTextViewRegular
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.databinding.FragmentShowdetailsBinding
import com.galvitix.android.models.AwardsDetailsModel
import com.galvitix.android.models.CastDetailsModel
import com.galvitix.android.models.CrewDetailsModel
import com.galvitix.android.models.ShowDetailsModel
import com.galvitix.android.models.ShowMetaDataModel
import com.galvitix.android.models.ShowSeasonDetailsModel
import com.galvitix.android.models.ShowVideoDetailsModel
import com.galvitix.android.models.UserRatingResponseModel
import com.galvitix.android.models.VideoDetailsModel
import com.galvitix.android.models.VideoSubscriptionModel
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.showdetailscreen.adapters.Awards_adapter
import com.galvitix.android.ui.showdetailscreen.adapters.CastCrewAdapter
import com.galvitix.android.ui.showdetailscreen.adapters.Cast_Image_Adapter
import com.galvitix.android.ui.showdetailscreen.adapters.CrewAdapter
import com.galvitix.android.ui.showdetailscreen.adapters.Crew_Image_Adapter
import com.galvitix.android.ui.showdetailscreen.adapters.CustomSpinnerAdapter
import com.galvitix.android.ui.showdetailscreen.adapters.SeasonList_adapter
import com.galvitix.android.ui.showdetailscreen.adapters.ShowEpisodesAdapter
import com.galvitix.android.ui.showdetailscreen.adapters.ShowSeasonAdapter
import com.galvitix.android.ui.showdetailscreen.adapters.SimilarShowsListingAdapter
import com.galvitix.android.ui.showdetailscreen.models.Subscriptions
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.gujun.android.taggroup.TagGroup

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps all screen state in mutable fields. Background helpers receive this fragment as an
 * argument, and views are reached through binding, which is only assigned once onCreateView has
 * run.
 */
class ShowDetailsFragment : Fragment() {
    lateinit var binding: FragmentShowdetailsBinding
    /**
     * True when the first video group holds exactly one video; setShowDetails2 sets it on every
     * load.
     */
    private var isMovie = false
    /**
     * Show id as text, sent with the rating, like and watch-list requests. It starts empty and
     * onViewCreated resolves it before the details request is launched.
     */
    var showId: String = ""
    var showSeasonAdapter: ShowSeasonAdapter? = null
    private var videoURL: String? = null
    private var castAdapter: CastCrewAdapter? = null
    private var castImageAdapter: Cast_Image_Adapter? = null
    private var crew_adapter: CrewAdapter? = null
    private var crewImageAdapter: Crew_Image_Adapter? = null
    private var awards_adapter: Awards_adapter? = null
    private var similarShowsListingAdapter: SimilarShowsListingAdapter? = null
    private var seasonList_adapter: SeasonList_adapter? = null
    internal var mDoesThisShowHasSeasons = false
    internal var mDoesThisShowIsFreeVideo = true
    private var mShowDetails: ShowVideoDetailsModel? = null
    var mShowDetailsMetaInfoData: ShowSeasonDetailsModel? = null
    var mShowDetailsMetaInfoDataIfSeasonExists: ShowVideoDetailsModel? = null
    private var showEpisodesAdapter: ShowEpisodesAdapter? = null
    private var subscriptionItemList: ArrayList<String>? = null
    /**
     * Built once in onViewCreated. setShowDetails2 and setUserRating either attach it or set the
     * bar's listener to null, and that choice decides whether a rating change sends a request.
     */
    private var onRatingBarChangeListener: RatingBar.OnRatingBarChangeListener? = null
    private var selectedVideoModel: VideoDetailsModel? = null

    private var directorText: String? = null
    private var showStarringtext: String? = null
    private var descriptiontext: String? = null
    /**
     * Trimmed synopsis kept with its original line breaks for shareShow, while descriptiontext has
     * its CRLF pairs turned into spaces for display.
     */
    private var showDescriptionShare: String = ""
    private var shareContent: String? = null
    /**
     * Must be assigned before the share button is tapped, because shareShow reads it and reading
     * an unassigned lateinit property throws.
     */
    lateinit var sharetext: String
    private var viewTransparent: View? = null

    private var flShowMetaData: FrameLayout? = null
    private var iv_back_show: ImageView? = null

    private var ll_toolbar_show: LinearLayout? = null
    private var ll_error: LinearLayout? = null
    private var ll_share: LinearLayout? = null
    private var awards: RelativeLayout? = null

    private var vw_gradient_bottom: View? = null
    /**
     * Id of the video the play button opens. It stays 0 until setShowDetails2 picks the first
     * video or an episode tap overwrites it.
     */
    private var videoId = 0
    private var tv_rating: TypefacedTextViewRegular? = null
    private var rl_details_parent: RelativeLayout? = null
    private var sv_scroll: NestedScrollView? = null
    private var tagTheme: TagGroup? = null
    private val TAG = "TAG"
    private var isForcibleLogout: Boolean = false
    private var vanityUrl: String = ""

    /**
     * Null until onViewCreated creates it. showProgressDialog and hideProgressDialog dereference
     * it with !!, so neither may run earlier.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Title that pairs with videoId; every selection path overwrites both together.
     */
    private var videoTitle: String = ""

    /**
     * Source of the teaser flags read by watchTrailerVisibility and by the subscribe branches;
     * while it is null, every such check ends with the trailer card hidden.
     */
    var showDetail: ShowMetaDataModel? = null
    /**
     * Starts the premium check for a tapped season episode, handing the model, this fragment, the
     * id and the title to premiumCheckForSeasonVideoClick.
     */
    internal fun checkPremiumForSeasonVideoClick(
        pre: VideoDetailsModel?,
        videoId: Int,
        videoTitle: String
    ) {
        // pre and its premium, pay-per and rental flags must all be non-null; any null makes one
        // of these !! calls throw before anything is launched.
        val premium_flag = pre?.premium_flag!!
        val payper_flag = pre.payper_flag!!
        val rental_flag = pre.rental_flag!!
        val service = ApiClient.create()
        // The coroutine runs on the IO dispatcher in GlobalScope, which is not bound to this
        // fragment's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            premiumCheckForSeasonVideoClick(service, pre, this@ShowDetailsFragment, videoId, videoTitle)
        }

    }

    /**
     * Whether the user holds a matching subscription for this show.
     * watchNowOrSubscribeButtonVisibilityLogic reads it to choose play or subscribe, and
     * listSubscriptionNamesAndPrices reads it to decide whether the subscription tags appear.
     */
    internal var mHasSubscribed: Boolean = false

    /**
     * Result of the id match in videoSubscriptionCheckingForSeasonVideoClick. It keeps its
     * previous value when no stored subscription ids exist or the list is empty.
     */
    private var mHasSubscribedForSeasonVideoClick: Boolean = false



    /**
     * Stores the video's subscription list, records whether any of its ids matches a stored
     * subscription id, and then always routes the tap through
     * videosClickRedirectionsBasedOnSubscriptionAndGuestCaseLogic with the free flag, id and
     * title.
     */
    internal fun videoSubscriptionCheckingForSeasonVideoClick(
        videosubscriptionResponseModel: MutableList<VideoSubscriptionModel>?,
        freeVideo: String,
        videoId: Int,
        videoTitle: String
    ) {

        // Resets the stored ads value before any matching or routing takes place.
        SharedPreferenceUtility.setAds("")

        // A null list throws at this !!. An empty list skips the matching and only hides the
        // progress dialog, so routing below uses whatever mHasSubscribedForSeasonVideoClick
        // already held.
        if (videosubscriptionResponseModel!!.isNotEmpty()) {

            // The list is stored application-wide first, and the loops below read it back from
            // there instead of from the parameter.
            TemplateApplication.setVideoSubscriptionModelList(videosubscriptionResponseModel)

            if (TemplateApplication.getVideoSubscriptionModelList().isNotEmpty()) {
                // Appends every non-null subscription id. mSubscriptionItemList is never cleared
                // here, so a second tap appends the same ids again before the list is saved.
                TemplateApplication.getVideoSubscriptionModelList().forEach { subscription ->
                    subscription.subscription_id?.let { mSubscriptionItemList.add(it) }
                }

                SharedPreferenceUtility.setSubscriptionItemIdList(mSubscriptionItemList)
            }

            val sub_id = TemplateApplication.getSub_id()
            if (sub_id.isNotEmpty()) {
                // Reset to false so a match from an earlier tap does not carry over. The flag
                // turns true if any video subscription id equals any stored id; for example, video
                // ids [5, 9] against stored [9] set it on the second model.
                mHasSubscribedForSeasonVideoClick = false
                for (subscriptionVideoModel in TemplateApplication.getVideoSubscriptionModelList()) {
                    for (sysSubscriptionId in sub_id) {
                        if (subscriptionVideoModel.subscription_id == sysSubscriptionId) {
                            mHasSubscribedForSeasonVideoClick = true
                            // Leaves only the inner loop. The outer loop keeps scanning, but
                            // nothing sets the flag back to false, so one match is enough.
                            break
                        }
                    }
                }
            }

        } else {
            hideProgressDialog()
        }


        // Runs for empty and non-empty lists alike, so every tap ends in a route choice.
        videosClickRedirectionsBasedOnSubscriptionAndGuestCaseLogic(freeVideo, videoId, videoTitle)

    }

    fun getSelectedVideoModel(): VideoDetailsModel? {
        return selectedVideoModel
    }

    fun setSelectedVideoModel(selectedVideoModel: VideoDetailsModel?) {
        this.selectedVideoModel = selectedVideoModel
    }

    /**
     * Mirrors the watch-list icon: true means the show currently shows as added. setShowDetails2
     * sets it from watchlistFlag, and each tap on the list button flips it.
     */
    var isAddToWatchLaterClicked: Boolean = false
    /**
     * Mirrors the like icon the same way, set from likedFlag and flipped by the like button.
     */
    var isAddToLike: Boolean = false


    /**
     * Hides the home toolbar before inflating; onResume shows it again, so the toolbar is hidden
     * only until the fragment resumes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {


        (requireActivity() as MainActivity).makeHometoolbarBarGone()

        // binding is assigned here, so every method that touches binding depends on onCreateView
        // having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_showdetails, container, false)
        return binding.root
    }


    /**
     * Shows the home toolbar each time the fragment resumes, undoing the hide done in
     * onCreateView.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).makeHometoolbarVisible()
    }

    /**
     * Wires every control, resolves showId and starts the details request. The request comes last
     * so that showId is settled before it is sent.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBackShow.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressed()
        }
        // The dialog needs a context, so it is built here; it is shown at once and stays up until
        // a setter, an error path or a route hides it.
        progressDialog = ProgressDialog(requireContext(), R.style.MyTheme)
        showProgressDialog()
        binding.llError.visibility = View.GONE
        binding.flShowMetaData.visibility = View.VISIBLE
        // Watch-list taps stay disabled until setShowDetails2 enables the button.
        binding.llMyList.isEnabled = false
        progressDialog!!.setCancelable(false)
        // Clears the stored affiliate value on each entry to the screen.
        TemplateApplication.setAffiliateValue("")

        // The argument id wins unless arguments exist with showId 0, which is also what getInt
        // returns for a missing key; then the stored show name is tried, and last the current
        // showId is cleaned up.
        if (arguments?.getInt("showId").toString() != "" && !(arguments != null && arguments?.getInt("showId") == 0)) {
            Log.e("showId1", showId);
            showId = arguments?.getInt("showId").toString()
        } else if (SharedPreferenceUtility.getShowName() != "") {
            Log.e("showId2", showId)
            TemplateApplication.setAffiliateValue("")
            showId = SharedPreferenceUtility.getShowName().toString()
        } else {
            Log.e("showId3", showId)
            // Strips plus signs and trims whitespace, so "12 +" becomes "12".
            if (showId.contains("+")) {
                showId = showId.replace("+", "").trim { it <= ' ' }
            }
        }


        // The watch card takes the stored selection color; Color.parseColor throws if the stored
        // value is not a valid color string.
        binding.playCardWatch.setCardBackgroundColor(Color.parseColor(SharedPreferenceUtility.getButton_selection_color()))

        // The trailer card plays whatever trailer holds at tap time; the card only becomes visible
        // where trailer is also set.
        binding.playCardTrailer.setOnClickListener {
            goToTrailerPlayer()
        }

        // Play goes through the guest and registration check before reaching the player.
        binding.playCardWatch.setOnClickListener {
            checkIfRegistrationMandatory()
        }

        // Guests get the login prompt with context home instead of the share sheet.
        binding.llShare.setOnClickListener {
            if (SharedPreferenceUtility.getGuest()!!) {
                showLoginOrRegisterAlert("Please Login or Register to use this feature.", "home")
            } else {
                shareShow();
            }


        }

        // Guests are stopped with the login prompt; nothing is sent for them.
        binding.llLike.setOnClickListener {

            if (SharedPreferenceUtility.getGuest()!!) {
                showLoginOrRegisterAlert("Please Login or Register to use this feature.", "home")
            } else {
                // The icon and tint change before the request is sent, and likeOrDislike gets 0 to
                // unlike and 1 to like.
                if (isAddToLike) {
                    isAddToLike = false
                    binding.ivLike.setImageResource(R.drawable.ic_like_new)
                    binding.ivLike.setColorFilter(
                        requireActivity().resources.getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    likeOrDislike(0)
                } else {
                    isAddToLike = true
                    binding.ivLike.setImageResource(R.drawable.ic_like_fill)
                    binding.ivLike.setColorFilter(
                        Color.parseColor(SharedPreferenceUtility.getButton_selection_color()), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    likeOrDislike(1)
                }
            }


        }

        // The listener ignores fromUser, so any rating change while it is attached sends a
        // request; that is why setShowDetails2 detaches it before setting a stored rating.
        onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { r, rate, fromUser ->

            if (SharedPreferenceUtility.getGuest()!!) {
                // Guests get the inactive star tint and a login prompt, and no rating is sent.
                setRatingBarStyle(binding.ratingBar, false)
                showLoginOrRegisterAlert("Please Login or Register to use this feature.", "home")
            } else {
                Log.d("App logger", "rating" + binding.ratingBar.getRating())
                // The float rating is truncated to whole stars, so 3.5 stars sends 3.
                setUserRating(binding.ratingBar.getRating().toInt(), showId);
            }


        }

        binding.llMyList.setOnClickListener {
            if (SharedPreferenceUtility.getGuest()!!) {
                showLoginOrRegisterAlert("Please Login or Register to use this feature.", "home")
            } else {

                // Same pattern as the like button: icon first, then addOrRemoveFromWatchList with
                // 0 to remove and 1 to add.
                if (isAddToWatchLaterClicked) {
                    isAddToWatchLaterClicked = false
                    binding.ivMyList.setImageResource(R.drawable.ic_add_mylist)
                    binding.ivMyList.setColorFilter(resources.getColor(R.color.colorWhite))
                    addOrRemoveFromWatchList(0)
                } else {
                    isAddToWatchLaterClicked = true
                    binding.ivMyList.setImageResource(R.drawable.ic_remove_mylist)
                    binding.ivMyList.setColorFilter(
                        Color.parseColor(SharedPreferenceUtility.getButton_selection_color()), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    addOrRemoveFromWatchList(1)
                }

            }


        }


        // The season dropdown arrow starts hidden; nothing here shows it again.
        binding.ivArrowDropdown.visibility = View.GONE

        // Uses the id resolved above; a show name from preferences is sent in the same parameter.
        getShowDetailsApiCall(showId)
    }

    /**
     * Tints the bar's progress drawable with the rating_bar color when active and starColor
     * otherwise.
     */
    fun setRatingBarStyle(ratingBar: RatingBar, isActivated: Boolean) {
        val drawableId = if (isActivated) R.color.rating_bar else R.color.starColor
        ratingBar.progressDrawable.setColorFilter(
            ratingBar.context.resources.getColor(drawableId),
            PorterDuff.Mode.SRC_ATOP
        )


    }

    /**
     * Shows a fixed unavailable message in a non-cancelable dialog that only its OK button closes;
     * the main layout background is set to black first.
     */
    @SuppressLint("InflateParams")
    fun showCustomAlertDialog() {
        binding.activityMainInference.setBackgroundColor(resources.getColor(R.color.black))
        val builder = AlertDialog.Builder(requireContext())
        val viewInflated: View = layoutInflater.inflate(R.layout.custom_alert_dialog_layout, null)
        val dialogTitle = viewInflated.findViewById<TypefacedTextViewSemiBold>(R.id.dialog_title)
        val dialogText = viewInflated.findViewById<TypefacedTextViewRegular>(R.id.textview_dialog)
        val okButton = viewInflated.findViewById<Button>(R.id.dialog_button)
        dialogTitle.text = "Currently Unavailable"
        dialogText.text =
            "This video is currently only available to donors. Contact support for help"
        builder.setView(viewInflated)
        builder.setCancelable(false)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        okButton.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * A guest with registration mandatory goes to login with PageContext VideoPlayer and the
     * current id and title; every other case calls goToVideoPlayer with videoId and videoTitle,
     * whatever the play button text says.
     */
    private fun checkIfRegistrationMandatory() {
        if (SharedPreferenceUtility.getGuest() == true) {
            if (SharedPreferenceUtility.isRegistration_mandatory_flag() == true) {
                val bundle = Bundle()
                bundle.putString("PageContext", "VideoPlayer")
                bundle.putString("videoId", videoId.toString())
                bundle.putString("videoTitle", videoTitle)
                Navigation.findNavController(
                    requireActivity(), R.id.fragmentContainerView
                ).navigate(R.id.action_showDetailsFragment_to_loginFragment, bundle)
            } else {
                if (binding.tvPlay.text.toString() == getString(R.string.subscribe)) {
                    goToVideoPlayer(videoId, videoTitle);
                } else {
                    goToVideoPlayer(videoId, videoTitle)
                }
            }
        } else {
            if (binding.tvPlay.text.toString() == getString(R.string.subscribe)) {
                goToVideoPlayer(videoId, videoTitle);
            } else {
                goToVideoPlayer(videoId, videoTitle);
            }
        }
    }

    /**
     * Subscription ids gathered by videoSubscriptionCheckingForSeasonVideoClick and saved to
     * preferences; it only grows.
     */
    internal var mSubscriptionItemList = ArrayList<String>()

    /**
     * Launches userSubscriptionCheck on the IO dispatcher with this fragment.
     */
    fun checkUserSubscription() {
        val service = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            userSubscriptionCheck(service, "1.0.1", this@ShowDetailsFragment)
        }

    }

    /**
     * Shows the trailer card only when teaserStatusFlag and teaserFlag are both "1", storing the
     * trimmed teaser in trailer, or an empty trailer when teaser is blank.
     */
    private fun watchTrailerVisibility() {

        // A status flag that is non-empty but neither "1" nor "0" matches no branch, so the card
        // keeps its current visibility.
        if (showDetail?.teaserStatusFlag != null && showDetail?.teaserStatusFlag!!.isNotEmpty()) {
            if (showDetail?.teaserStatusFlag.equals("1")) {
                if (showDetail?.teaserFlag != null && showDetail?.teaserFlag!!.isNotEmpty()) {
                    if (showDetail?.teaserFlag!! == "1") {
                        binding.playCardTrailer.visibility = View.VISIBLE
                        trailer = if (showDetail?.teaser != null && showDetail?.teaser!!.trim()
                                .isNotEmpty()
                        ) showDetail?.teaser!!.trim() else ""
                        binding.playCardTrailer.isEnabled = true
                    } else {
                        binding.playCardTrailer.visibility = View.GONE
                    }
                } else {
                    binding.playCardTrailer.visibility = View.GONE
                }
            } else if (showDetail?.teaserStatusFlag.equals("0")) {
                binding.playCardTrailer.visibility = View.GONE
            }
        } else {
            binding.playCardTrailer.visibility = View.GONE
        }

    }

    /**
     * Fetches the tapped season video on the IO dispatcher through selectedVideoForSeasonClick,
     * which gets the id, this fragment and the title.
     */
    private fun getSelectedVideoForSeasonVideoClick(
        videoId: Int,
        videoTitle: String
    ) {

        // Uses createBase, as the details and similar-shows requests do, while the premium,
        // subscription and logout calls use create.
        val service = ApiClient.createBase()
        GlobalScope.launch(Dispatchers.IO) {
            selectedVideoForSeasonClick(service, videoId, this@ShowDetailsFragment, videoTitle)
        }

    }

    private var showTitle: String = ""

    /**
     * Shows message in a transparent, non-cancelable CustomAlertDialog; the OK callback passed
     * here does nothing itself.
     */
    fun alert(message: String) {
        val dialog = CustomAlertDialog(
            requireActivity(),
            "ok",
            message,
            "Ok",
            "",
            null,
            null,
            object : CustomAlertDialog.OnOkClick {
                override fun onOkClickNeutral() {
                }
            },
            null
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Non-cancelable session-expired dialog whose logout button triggers logoutApiCall.
     */
    internal fun logoutPrompt() {
        val dialog = SessionExpiredDialogClass(requireActivity(),
            object : SessionExpiredDialogClass.onLogoutClickListener {
                override fun onLogoutClicked() {
                    logoutApiCall()
                }
            })
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Shows progress, then launches the three-argument logoutApiCall. That call resolves to a
     * separate function, because this member takes no arguments, so it does not recurse.
     */
    private fun logoutApiCall() {
        showProgressDialog()
        val service = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            logoutApiCall(service, "1.0.1", this@ShowDetailsFragment)
        }
    }

    /**
     * Trailer URL handed to goToTrailerPlayer; set only in branches that also make the trailer
     * card visible.
     */
    private var trailer: String = ""

    /**
     * The two-argument call inside resolves to a separate getShowDetailsApiCall, not back to this
     * one-argument method.
     */
    private fun getShowDetailsApiCall(id: String) {
        val service = ApiClient.createBase()
        GlobalScope.launch(Dispatchers.IO) {
            getShowDetailsApiCall(service, id)
        }
    }


    /**
     * Fills the screen from the show metadata. A null model gives a toast and the error layout; in
     * both cases the progress dialog is hidden at the end.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("SetTextI18n")
    fun setShowDetails2(showDetails: ShowMetaDataModel?) {
        // Rating, show name and audio language are saved before any view work, so they are stored
        // even if a later step throws.
        if (showDetails?.rating != null) {
            SharedPreferenceUtility.setRating(showDetails.rating)
        }

        if (showDetails?.showName != null)
            // This saved name is what onViewCreated falls back to for showId when no usable
            // argument is given.
            SharedPreferenceUtility.setShowName(showDetails.showName)

        if (showDetails?.audioLanguageName != null) {
            TemplateApplication.setAudio_language(showDetails.audioLanguageName!!)
        }

        // Filled only in the multi-group branch below with every group's videos; the season chip
        // handler searches it.
        val seasonVideos = ArrayList<ShowVideoDetailsModel>()


        // Only a non-null empty cast list hides the section here, and null leaves it visible.
        if (showDetails?.castDetailsModels != null && showDetails.castDetailsModels!!.isEmpty()) {
            binding.rlCastCrew.visibility = View.GONE
        } else {
            binding.rlCastCrew.visibility = View.VISIBLE
        }

        if (showDetails?.awardsDetailsModels != null) {
            if (showDetails.awardsDetailsModels!!.isEmpty()) {
                binding.awards.visibility = View.GONE
            } else binding.awards.visibility = View.GONE
        } else {
            binding.awards.visibility = View.GONE
        }


        if (showDetails != null) {
            if (showDetails.videos != null && showDetails.videos!!.isNotEmpty()) {
                // single_video "1" means the videos list holds playable items directly; any other
                // value treats each entry as a group and picks the first video of the first group.
                when {
                    showDetails.single_video == "1" -> {
                        videoTitle = showDetails.videos!![0].videoTitle
                        videoId = showDetails.videos!![0].videoId
                        if (showDetails.teaser != null) {
                            videoURL = showDetails.teaser!!
                        }
                    }
                    else -> {
                        videoTitle = showDetails.videos!![0].videos[0].videoTitle
                        videoId = showDetails.videos!![0].videos[0].videoId
                    }
                }
                // The play row is enabled only when at least one video exists; otherwise its
                // previous state stays.
                binding.llPlay.isEnabled = true
            }

            binding.ivShow.visibility = View.VISIBLE
            if ((showDetails.logoThumb != null && showDetails.logoThumb!!.isNotEmpty()) || (showDetails.logo != null && showDetails.logo!!.isNotEmpty())) {
                // PORTRAIT loads the logo with the portrait gradient; any other orientation loads
                // logoThumb with the landscape gradient.
                if (SharedPreferenceUtility.getThumbnail_orientation().equals("PORTRAIT")) {
                    Glide.with(this).load(
                        "" + showDetails.logo
                    )
                        .apply(
                            RequestOptions().error(
                                R.drawable.ic_placeholder_category
                            )
                        ).apply(
                            RequestOptions().placeholder(
                                R.drawable.ic_placeholder_category
                            )
                        ).into(binding.ivShow)
                    binding.vwGradientBottom.setBackgroundResource(R.drawable.gradient_bottom_detail)
                } else {
                    Glide.with(this).load(
                        "" + showDetails.logoThumb
                    )
                        .apply(
                            RequestOptions().error(
                                R.drawable.ic_placeholder_category
                            )
                        ).apply(
                            RequestOptions().placeholder(
                                R.drawable.ic_placeholder_category
                            )
                        ).into(binding.ivShow)
                    binding.vwGradientBottom.setBackgroundResource(R.drawable.gradient_bottom_landscape_detail)

                }
            } else {
                // With neither image set, the show image becomes a transparent outline and the
                // portrait gradient is used.
                val drawableResource = ResourcesCompat.getDrawable(resources, R.drawable.bg_outline_transparent, null)
                binding.ivShow.setImageDrawable(drawableResource);
                binding.vwGradientBottom.setBackgroundResource(R.drawable.gradient_bottom_detail)

            }

            // A show counts as a movie when the first group holds exactly one video. A null inner
            // list, or no group at all, gives false.
            isMovie = if (showDetails.videos?.getOrNull(0)?.videos != null) {
                showDetails.videos!![0].videos.size == 1
            } else {
                false
            }
            binding.llYear.visibility = View.VISIBLE

            // showTitle also feeds shareShow; it is reset to empty when no name is given so an
            // older title is not shared.
            if (showDetails.showName != null && showDetails.showName!!.isNotEmpty()) {
                binding.tvShow.visibility = View.VISIBLE
                showTitle = showDetails.showName!!.trim()
                binding.tvShow.text = showTitle
            } else {
                binding.tvShow.visibility = View.GONE
                showTitle = ""
            }

            if (showDetails.director != null && showDetails.director!!.isNotEmpty()) {
                binding.tvDirectorLa.visibility = View.VISIBLE
                directorText = showDetails.director!!.trim()
                binding.tvDirectorShow.text = directorText
            } else {
                binding.tvDirectorLa.visibility = View.GONE
                directorText = ""
            }

            if (showDetails.showCast != null && showDetails.showCast!!.isNotEmpty()) {
                binding.tvStarringLa.visibility = View.VISIBLE
                showStarringtext = showDetails.showCast!!.trim()
                binding.tvStarringShow.text = showStarringtext
            } else {
                binding.tvStarringLa.visibility = View.GONE
                showStarringtext = ""
            }

            if (showDetails.resolution != null && showDetails.resolution!!.isNotEmpty()) {
                binding.tvResolution.text = showDetails.resolution
                binding.tvResolution.visibility = View.VISIBLE
            } else {
                binding.tvResolution.visibility = View.GONE
            }
            if (showDetails.synopsis != null && showDetails.synopsis!!.isNotEmpty()) {
                descriptiontext = showDetails.synopsis!!.trim()
                showDescriptionShare = showDetails.synopsis!!.trim()

                // Example: "Line one\r\nLine two" becomes "Line one Line two"; a lone \n is left
                // unchanged.
                descriptiontext = if (descriptiontext
                    !!.contains("\r\n")
                ) descriptiontext!!.replace(
                    "\r\n",
                    " "
                ) else descriptiontext

            } else descriptiontext = ""



            // The ratings row appears whenever imdb_rating is present; number_of_rating 120 shows
            // "120 Ratings".
            if (showDetails.imdb_rating != null) {
                binding.llRatings.visibility = View.VISIBLE
                binding.tvImdbRating.text = showDetails.imdb_rating
                binding.tvNoRatings.visibility = View.VISIBLE
                binding.tvNoRatings.text = showDetails.number_of_rating.toString() + " Ratings"
            } else {
                binding.tvNoRatings.visibility = View.GONE
                binding.llRatings.visibility = View.GONE
            }

            // Logged-in users get icons from watchlistFlag and likedFlag. Values other than 0 or 1
            // leave the icons untouched, though the list button is enabled in every case.
            if (!SharedPreferenceUtility.getGuest()!!) {

                if (showDetails.watchlistFlag == 1) {
                    isAddToWatchLaterClicked = true
                    binding.ivMyList.setImageResource(R.drawable.ic_remove_mylist)
                    binding.ivMyList.setColorFilter(
                        Color.parseColor(SharedPreferenceUtility.getButton_selection_color()),
                        android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    binding.llMyList.isEnabled = true
                } else if (showDetails.watchlistFlag == 0) {
                    isAddToWatchLaterClicked = false
                    binding.ivMyList.setImageResource(R.drawable.ic_add_mylist)
                    binding.llMyList.isEnabled = true
                }
                binding.llMyList.isEnabled = true

                if (showDetails.likedFlag == 1) {
                    isAddToLike = true
                    binding.ivLike.setImageResource(R.drawable.ic_like_fill)
                    binding.ivLike.setColorFilter(
                        Color.parseColor(SharedPreferenceUtility.getButton_selection_color()),
                        android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    binding.ivLike.isEnabled = true
                } else if (showDetails.likedFlag == 0) {
                    isAddToLike = false
                    binding.ivLike.setImageResource(R.drawable.ic_like_new)
                    binding.ivLike.setColorFilter(
                        requireActivity().resources.getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    binding.llLike.isEnabled = true
                }

            } else {
                // Guests always see the empty like icon; their taps on like and list are
                // intercepted by the login prompt wired in onViewCreated.
                binding.llMyList.isEnabled = true
                binding.ivLike.setImageResource(R.drawable.ic_like_new)

                binding.ivLike.setColorFilter(
                    requireActivity().resources.getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                binding.llLike.isEnabled = true
                binding.llLike.isEnabled = true
            }
            // Icon rows are revealed only after their flags and icons are set above.
            binding.llIcons.visibility = View.VISIBLE
            binding.llMylistAndShare.visibility = View.VISIBLE
            // Detached first so setting a stored rating below does not fire the listener and send
            // a new request.
            binding.ratingBar.onRatingBarChangeListener = null
            // An existing rating locks the bar; otherwise the user may rate
            if (showDetails.user_rating != null && showDetails.user_rating != 0) {
                // A non-zero stored rating is shown and the bar becomes read-only, so it cannot be
                // rated again here.
                binding.ratingBar.rating = showDetails.user_rating!!.toFloat()
                binding.ratingBar.setIsIndicator(true)
                binding.ratingBar.onRatingBarChangeListener = null
            } else if (showDetails.user_rating == null || showDetails.user_rating == 0) {
                binding.ratingBar.setIsIndicator(false)
                binding.ratingBar.onRatingBarChangeListener = onRatingBarChangeListener
            } else {
                binding.ratingBar.setIsIndicator(false)
                binding.ratingBar.onRatingBarChangeListener = onRatingBarChangeListener
            }
            // Share, like and rating rows each follow their own preference flag; only true shows
            // the row, and false or null hides it.
            if (SharedPreferenceUtility.getShow_share_button() == true) {
                binding.llShare.visibility = View.VISIBLE
            } else {
                binding.llShare.visibility = View.GONE
            }

            if (SharedPreferenceUtility.getShow_like_button() == true) {
                binding.llLike.visibility = View.VISIBLE
            } else {
                binding.llLike.visibility = View.GONE
            }

            if (SharedPreferenceUtility.getShow_rating_button() == true) {
                binding.llRatingbar.visibility = View.VISIBLE
            } else {
                binding.llRatingbar.visibility = View.GONE
            }


            // Display labels for the tag row; an empty list also tells truncateDescription to hide
            // the tag row.
            val videoTag = ArrayList<String>()
            if (showDetails.video_tags != null) {
                val videoTagSize = showDetails.video_tags!!.size

                if (videoTagSize != 0) {
                    // Every tag but the last one gets a trailing comma
                    for (video_tag in showDetails.video_tags!!) {
                        // Compares by value, so any tag equal to the last one also gets no comma:
                        // [x, y, x] becomes "x", "y,", "x".
                        if (showDetails.video_tags!![videoTagSize - 1] != video_tag) {
                            videoTag.add(video_tag + ",")
                        } else videoTag.add(video_tag)

                    }

                    binding.tagClick.setTags(videoTag)
                }
            }
            // descriptiontext is never null here, because every branch above assigns it.
            if (descriptiontext!!.isNotEmpty()) {
                binding.tvDescription.text = descriptiontext!!
                // Passes videoTag so truncateDescription can decide whether the tag row shows.
                truncateDescription(descriptiontext!!, videoTag)
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvSynop.visibility = View.VISIBLE
            } else {
                binding.tvDescription.visibility = View.GONE
                binding.tvSynop.visibility = View.GONE
            }

            // Our take shows only for a non-empty value and gets the same five-line truncation as
            // the synopsis.
            if (showDetails.our_take != null) {
                if (showDetails.our_take!!.isNotEmpty()) {
                    binding.tvOurTakedescription.text = showDetails.our_take
                    truncateOurTake(showDetails.our_take!!)
                    binding.tvOurTakedescription.visibility = View.VISIBLE
                    binding.tvOurTake.visibility = View.VISIBLE
                } else {
                    binding.tvOurTakedescription.visibility = View.GONE
                    binding.tvOurTake.visibility = View.GONE
                }
            } else {
                binding.tvOurTakedescription.visibility = View.GONE
                binding.tvOurTake.visibility = View.GONE
            }

            if (showDetails.producer != null && showDetails.producer!!.isNotEmpty()) {
                binding.llProducer.visibility = View.GONE
                binding.tvProducerLabel.visibility = View.GONE
                binding.tvProducer.visibility = View.GONE
                binding.tvProducer.text = showDetails.producer
            } else {
                binding.llProducer.visibility = View.GONE
            }

            if (showDetails.director != null && showDetails.director!!.isNotEmpty()) {
                binding.llDirector.visibility = View.GONE
                binding.tvDirectorLabel.visibility = View.GONE
                binding.llDirector.visibility = View.GONE
                binding.tvDirectorLabel.text = showDetails.director
            } else {
                binding.llDirector.visibility = View.GONE
            }


            // Similar shows are requested once the main fields are applied, whatever the video
            // layout below.
            getSimilarShowsApiCall()
            // showDetails.videos must be non-null from here on; the size checks use !! and throw
            // on null.
            if (showDetails.single_video == "1") {
                if (showDetails.videos?.size!! > 0) {
                    // A single video hides the list; the play button already points at it.
                    if (showDetails.videos!!.size == 1) {
                        videoTitle = showDetails.videos!![0].videoTitle
                        videoId = showDetails.videos!![0].videoId
                        binding.rlSeasonList.visibility = View.GONE
                    } else {
                        // Several videos go into a ShowEpisodesAdapter whose taps mark the item,
                        // update videoId and videoTitle, and call goToVideoPlayer straight away.
                        binding.rlSeasonList.visibility = View.VISIBLE
                        showEpisodesAdapter =
                            showDetails.videos?.let {
                                ShowEpisodesAdapter(requireActivity(), object :
                                    ShowEpisodesAdapter.itemClickListener {
                                    override fun onShowEpisodeClicked(adapterPosition: Int) {
                                        showEpisodesAdapter!!.setSelected(adapterPosition)
                                        videoTitle =
                                            showEpisodesAdapter!!.getItem(adapterPosition).videoTitle
                                        videoId = showEpisodesAdapter!!.getItem(adapterPosition).videoId
                                        goToVideoPlayer(videoId, videoTitle)
                                    }
                                }, it)
                            }
                        binding.rvSeasonList.isNestedScrollingEnabled = false
                        // PORTRAIT thumbnails scroll sideways and other orientations stack
                        // vertically; every list in this method follows that rule.
                        if (SharedPreferenceUtility.getThumbnail_orientation().equals("PORTRAIT")) {
                            binding.rvSeasonList.layoutManager = LinearLayoutManager(
                                requireActivity(), RecyclerView.HORIZONTAL, false
                            )
                        } else {
                            binding.rvSeasonList.layoutManager = LinearLayoutManager(
                                requireActivity(), RecyclerView.VERTICAL, false
                            )
                        }
                        binding.rvSeasonList.adapter = showEpisodesAdapter
                    }
                } else {
                    binding.rlSeasonList.visibility = View.GONE
                }
            } else if (showDetails.videos?.size!! > 0) {
                // For grouped shows, all groups' videos are flattened into seasonVideos, while the
                // adapter starts with the first group's videos only.
                binding.rlSeasonList.visibility = View.VISIBLE

                // Example: groups holding 3 and 4 videos give seasonVideos 7 entries.
                for (i in 0 until showDetails.videos!!.size) {
                    seasonVideos.addAll(showDetails.videos!![i].videos)
                }
                Log.e("SEASON", seasonVideos.toString())

                // Taps here pass through checkIfRegistrationMandatory, while the adapters rebuilt
                // on a season switch use SeasonEpisodeClickListener.
                showSeasonAdapter = ShowSeasonAdapter(
                    requireActivity(),
                    object : ShowSeasonAdapter.itemClickListener {
                        override fun onShowEpisodeClicked(adapterPosition: Int) {
                            showSeasonAdapter!!.setSelected(adapterPosition)
                            videoTitle = showSeasonAdapter!!.getItem(adapterPosition).videoTitle
                            videoId = showSeasonAdapter!!.getItem(adapterPosition).videoId
                            checkIfRegistrationMandatory()
                        }
                    },
                    showDetails.videos!![0].videos
                )

                binding.rvSeasonList.isNestedScrollingEnabled = false
                if (SharedPreferenceUtility.getThumbnail_orientation().equals("PORTRAIT")) {
                    binding.rvSeasonList.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        RecyclerView.HORIZONTAL,
                        false
                    )

                } else {
                    binding.rvSeasonList.layoutManager =
                        LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                }
                binding.rvSeasonList.adapter = showSeasonAdapter
            } else {
                binding.rlSeasonList.visibility = View.GONE
            }

            // categoryDetailsModels must be non-null because of the !!; an empty list hides the
            // category row and its tags.
            if (showDetails.categoryDetailsModels!!.isNotEmpty()) {
                val categoryList = ArrayList<String>()
                for (category in showDetails.categoryDetailsModels!!) {
                    categoryList.add(category.category_name)
                }
                binding.llCategory.visibility = View.VISIBLE
                binding.tvCategory.visibility = View.GONE
                binding.tagTheme.visibility = View.VISIBLE
                binding.tagTheme.setTags(categoryList)
                if (showDetails.video_tags != null) {
                    val tagCount = showDetails.video_tags!!.size
                    // Tag labels carry a display comma, so a tap is matched against "name," for
                    // every tag but the last and against the bare name for the last.
                    binding.tagClick.setOnTagClickListener { tag ->
                        for (videoTagName in showDetails.video_tags!!) {
                            Log.d("click tag", tag.toString())
                            if (showDetails.video_tags!![tagCount - 1] != videoTagName) {
                                if (tag != "$videoTagName,") {
                                    continue
                                }
                                Log.d("click tag1", tag.toString())
                                val bundle = Bundle()
                                // Drop the trailing comma added for display
                                val editedTag = tag.substring(0, tag.length - 1)
                                Log.d("edited tag", tag.toString())
                                bundle.putString("videotag", editedTag)
                                bundle.putString("type", "tag")
                                // Opens the explore screen with the comma-free tag and type "tag".
                                Navigation.findNavController(
                                    requireActivity(), R.id.fragmentContainerView
                                ).navigate(R.id.action_showDetailsFragment_to_exploreFragment, bundle)
                            } else {
                                if (tag != videoTagName) {
                                    continue
                                }
                                Log.d("click tag2", tag.toString())
                                val bundle = Bundle()
                                Log.d("edited tag", tag.toString())
                                bundle.putString("videotag", tag)
                                bundle.putString("type", "tag")
                                Navigation.findNavController(
                                    requireActivity(), R.id.fragmentContainerView
                                ).navigate(R.id.action_showDetailsFragment_to_exploreFragment, bundle)
                            }
                            // Reached only after a match, because non-matching tags hit continue;
                            // at most one navigation happens per tap.
                            break
                        }
                    }
                }
                // Matches the tapped label to a category name and navigates with that category's
                // key and title; the first match wins.
                binding.tagTheme.setOnTagClickListener { tag ->
                    for (category in showDetails.categoryDetailsModels!!) {
                        if (tag == category.category_name) {
                            val categoryView = ShowDetailsFragmentDirections
                                .actionShowDetailsFragmentToCategoryViewFragment(category.key.toString())
                            categoryView.setCategoryTitle(category.category_name)
                            Navigation.findNavController(binding.root).navigate(categoryView)
                            break
                        }
                    }
                }
            } else {
                binding.llCategory.visibility = View.GONE
                binding.tvCategory.visibility = View.GONE
                binding.tagTheme.visibility = View.GONE
            }

            // Season chips and the season picker exist only when single_video is exactly "0" and
            // there is at least one group.
            if (showDetails.single_video == "0" && showDetails.videos!!.size > 0) {
                val seasonsList = ArrayList<String>()
                // Groups with a null season are left out, so seasonsList can be shorter than
                // videos.
                for (seasonGroup in showDetails.videos!!) {
                    if (seasonGroup.season != null) {
                        seasonsList.add(seasonGroup.season)
                    }
                }

                seasonList_adapter = SeasonList_adapter(
                    requireActivity(),
                    object : SeasonList_adapter.ItemClickListener {
                        override fun onItemClicked(adapterPosition: Int) {
                            // Progress shows at the start of a chip tap and is hidden after the
                            // work below, even when it throws.
                            showProgressDialog()
                            try {
                                // A chip tap finds the group whose season equals the chip's label,
                                // then rebuilds the list only if some flattened video's season,
                                // written as "Season " plus its value or "Season 0" when null,
                                // equals that label.
                                for (seasonGroup in showDetails.videos!!) {
                                    var season = ""
                                    if (seasonGroup.season != null) {
                                        season = seasonGroup.season
                                    }
                                    if (seasonsList[adapterPosition] == season) {
                                        for (i in 0 until seasonVideos.size) {
                                            // Example: the label "Season 2" matches a video whose
                                            // season is "2".
                                            val videoSeason = if (seasonVideos[i].season != null) seasonVideos[i].season else "0"
                                            if ("Season $videoSeason" == seasonsList[adapterPosition]) {
                                                val position = if (seasonsList.indexOf(seasonsList[adapterPosition]) == -1) 0
                                                else seasonsList.indexOf(seasonsList[adapterPosition])
                                                // The adapter is rebuilt once per matching video,
                                                // always with the same group, so the last build is
                                                // the one left attached.
                                                showSeasonAdapter = ShowSeasonAdapter(
                                                    requireActivity(),
                                                    SeasonEpisodeClickListener(this@ShowDetailsFragment),
                                                    showDetails.videos!![position].videos
                                                )


                                                binding.rvSeasonList.isNestedScrollingEnabled = false
                                                if (SharedPreferenceUtility.getThumbnail_orientation().equals("PORTRAIT")) {
                                                    binding.rvSeasonList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false
                                                    )

                                                } else {
                                                    binding.rvSeasonList.layoutManager = LinearLayoutManager(
                                                        requireActivity(),
                                                        RecyclerView.VERTICAL,
                                                        false
                                                    )
                                                }
                                                binding.rvSeasonList.adapter = showSeasonAdapter
                                                showSeasonAdapter!!.notifyDataSetChanged()
                                            }
                                        }
                                        // The fade transition is requested only when a group
                                        // matched the label.
                                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                        break
                                    }
                                }
                            } catch (exceptionShowDetail: Exception) {
                                // Any failure is printed and swallowed, and the dialog below is
                                // hidden either way.
                                println("exception catched showdetail seasons:$exceptionShowDetail")
                            }
                            hideProgressDialog()
                        }
                    }, false, true, SharedPreferenceUtility.getScreenWidth()!!
                )

                // Season chips always scroll sideways, whatever the thumbnail orientation.
                binding.rvSeason.isNestedScrollingEnabled = false
                binding.rvSeason.layoutManager = LinearLayoutManager(requireActivity(),
                    RecyclerView.HORIZONTAL, false)
                binding.rvSeason.adapter = seasonList_adapter




                // Cleared before adding so the chips hold exactly this show's seasons.
                seasonList_adapter!!.clearAll()

                seasonList_adapter!!.addAll(seasonsList)

                seasonList_adapter!!.notifyDataSetChanged()



                // Looks the spinner up in the fragment's view; when it is missing, the picker
                // setup below is skipped.
                val seasonSpinner: TextView? = view?.findViewById(R.id.custom_spinner)

                if (seasonsList.size != 0) {
                    seasonSpinner?.visibility = View.VISIBLE
                } else seasonSpinner?.visibility = View.GONE

                // Starts on the first season label; with no seasons the spinner is hidden, so its
                // empty text is never seen.
                seasonSpinner?.text = seasonsList.getOrNull(0)
                if (seasonSpinner != null) {
                    // Each tap builds a fresh bottom sheet listing the season labels; choosing one
                    // sets the spinner text, swaps the episode adapter and dismisses the sheet.
                    seasonSpinner.setOnClickListener {
                        val bottomSheetDialog = BottomSheetDialog(requireActivity())
                        val sheetView = LayoutInflater.from(context)
                            .inflate(R.layout.custom_bottom_sheet, null)
                        bottomSheetDialog.setContentView(sheetView)
                        val seasonTitleList = sheetView.findViewById<RecyclerView>(R.id.rv_seasonTitle)
                        val seasonTitleAdapter = CustomSpinnerAdapter(seasonsList) { season: String ->
                            val position = seasonsList.indexOf(season)
                            seasonSpinner.text = seasonsList[position]
                            // Episodes in this list go through the premium and subscription checks.
                            showSeasonAdapter = ShowSeasonAdapter(
                                requireActivity(),
                                SeasonEpisodeClickListener(this@ShowDetailsFragment),
                                showDetails.videos!![position].videos
                            )
                            binding.rvSeasonList.adapter = showSeasonAdapter
                            bottomSheetDialog.dismiss()
                        }
                        seasonTitleList.layoutManager = LinearLayoutManager(context)
                        seasonTitleList.adapter = seasonTitleAdapter
                        bottomSheetDialog.show()
                    }
                }
            }

            // The preference chooses image adapters laid out sideways or text adapters stacked
            // vertically. Cast and crew share rlCastCrew, so an empty crew list hides the section
            // even after cast filled it: 3 cast and 0 crew end hidden.
            if (SharedPreferenceUtility.getCast_crew_image_available() == true) {
                // A missing or empty list hides the section.
                if (showDetails.castDetailsModels.isNullOrEmpty()) {
                    binding.rlCastCrew.visibility = View.GONE
                } else setCastImage(showDetails.castDetailsModels!!)

                if (showDetails.crewDetailsModels.isNullOrEmpty()) {
                    binding.rlCastCrew.visibility = View.GONE
                } else setCrewImage(showDetails.crewDetailsModels!!)
            } else {

                if (showDetails.castDetailsModels.isNullOrEmpty()) {
                    binding.rlCastCrew.visibility = View.GONE
                } else setCast(showDetails.castDetailsModels!!)

                if (showDetails.crewDetailsModels.isNullOrEmpty()) {
                    binding.rlCastCrew.visibility = View.GONE
                } else setCrew(showDetails.crewDetailsModels!!)
            }

            // Null awards leave the section as the earlier block set it, an empty list hides it,
            // and a non-empty list goes to setAwards, which shows it.
            if (showDetails.awardsDetailsModels != null && showDetails.awardsDetailsModels!!.isEmpty()) {
                binding.awards.visibility = View.GONE
            } else {
                showDetails.awardsDetailsModels?.let { setAwards(it) }
            }
        } else {
            Toast.makeText(requireActivity(), "Error occured. Please try again", Toast.LENGTH_SHORT).show()
            displayErrorLayout()
        }

        // Also reached on the null-model path, where displayErrorLayout has already hidden it.
        hideProgressDialog()
    }

    /**
     * Sets the play text to play or subscribe and decides the trailer card. Without the
     * subscription-mandatory flag play always shows. The subscribe branches check teaserFlag
     * alone, without the teaserStatusFlag that watchTrailerVisibility also requires.
     */
    internal fun watchNowOrSubscribeButtonVisibilityLogic(isFree_video: Boolean?) {
        if (SharedPreferenceUtility.isSubscription_mandatory_flag() == true) {
            // Guests: a free video or mHasSubscribed shows play; otherwise subscribe, with the
            // trailer still offered when teaserFlag is "1".
            if (SharedPreferenceUtility.getGuest() == true) {
                if (isFree_video == true) {
                    binding.llPlay.visibility = View.VISIBLE
                    binding.playCardWatch.visibility = View.VISIBLE
                    binding.tvPlay.text = getString(R.string.play_show)
                    watchTrailerVisibility()
                } else if (mHasSubscribed) {
                    binding.llPlay.visibility = View.VISIBLE
                    binding.playCardWatch.visibility = View.VISIBLE
                    binding.tvPlay.text = getString(R.string.play_show)
                    watchTrailerVisibility()
                } else {
                    // Paid and unsubscribed: the play card stays visible but reads subscribe.
                    binding.llPlay.visibility = View.VISIBLE
                    binding.playCardWatch.visibility = View.VISIBLE
                    binding.tvPlay.text = getString(R.string.subscribe)
                    if (showDetail?.teaserFlag != null && showDetail?.teaserFlag!!.isNotEmpty()) {
                        if (showDetail?.teaserFlag!! == "1") {
                            binding.playCardTrailer.visibility = View.VISIBLE
                            trailer = if (showDetail?.teaser != null && showDetail?.teaser!!.trim()
                                    .isNotEmpty()
                            ) showDetail?.teaser!!.trim() else ""
                            binding.playCardTrailer.isEnabled = true
                        } else {
                            binding.playCardTrailer.visibility = View.GONE
                        }
                    } else {
                        binding.playCardTrailer.visibility = View.GONE
                    }
                }
            } else if (!TemplateApplication.getSub_id().isNullOrEmpty()) {
                // With subscription ids set, a paid video shows play only if
                // mHasSubscribed is true. A free video, or a null flag, always shows play.
                if (isFree_video == false) {
                    if (mHasSubscribed) {
                        binding.llPlay.visibility = View.VISIBLE
                        binding.playCardWatch.visibility = View.VISIBLE
                        binding.tvPlay.text = getString(R.string.play_show)
                        watchTrailerVisibility()
                    } else {
                        binding.llPlay.visibility = View.VISIBLE
                        binding.playCardWatch.visibility = View.VISIBLE
                        binding.tvPlay.text = getString(R.string.subscribe)
                        if (showDetail?.teaserFlag != null && showDetail?.teaserFlag!!.isNotEmpty()) {
                            if (showDetail?.teaserFlag!! == "1") {
                                binding.playCardTrailer.visibility = View.VISIBLE
                                trailer = if (showDetail?.teaser != null && showDetail?.teaser!!.trim()
                                        .isNotEmpty()
                                ) showDetail?.teaser!!.trim() else ""
                                binding.playCardTrailer.isEnabled = true
                            } else {
                                binding.playCardTrailer.visibility = View.GONE
                            }
                        } else {
                            binding.playCardTrailer.visibility = View.GONE
                        }
                    }
                } else {
                    binding.llPlay.visibility = View.VISIBLE
                    binding.playCardWatch.visibility = View.VISIBLE
                    binding.tvPlay.text = getString(R.string.play_show)
                    watchTrailerVisibility()
                }
            } else {
                // A logged-in user with no stored subscription ids follows the same rules as a
                // guest.
                if (isFree_video == true) {
                    binding.llPlay.visibility = View.VISIBLE
                    binding.playCardWatch.visibility = View.VISIBLE
                    binding.tvPlay.text = getString(R.string.play_show)
                    watchTrailerVisibility()
                } else if (mHasSubscribed) {
                    binding.llPlay.visibility = View.VISIBLE
                    binding.playCardWatch.visibility = View.VISIBLE
                    binding.tvPlay.text = getString(R.string.play_show)
                    watchTrailerVisibility()
                } else {
                    binding.llPlay.visibility = View.VISIBLE
                    binding.playCardWatch.visibility = View.VISIBLE
                    binding.tvPlay.text = getString(R.string.subscribe)
                    if (showDetail?.teaserFlag != null && showDetail?.teaserFlag!!.isNotEmpty()) {
                        if (showDetail?.teaserFlag!! == "1") {
                            binding.playCardTrailer.visibility = View.VISIBLE
                            trailer = if (showDetail?.teaser != null && showDetail?.teaser!!.trim()
                                    .isNotEmpty()
                            ) showDetail?.teaser!!.trim() else ""
                            binding.playCardTrailer.isEnabled = true
                        } else {
                            binding.playCardTrailer.visibility = View.GONE
                        }
                    } else {
                        binding.playCardTrailer.visibility = View.GONE
                    }
                }
            }
        } else {
            // The non-mandatory case always shows play and leaves the trailer to
            // watchTrailerVisibility.
            binding.llPlay.visibility = View.VISIBLE
            binding.playCardWatch.visibility = View.VISIBLE
            binding.tvPlay.text = getString(R.string.play_show)
            watchTrailerVisibility()
        }
    }

    /**
     * Shows progress, stores the episode's watched duration, marks it selected and copies its
     * title and id into the fields before the background fetch. A null adapter or item makes the
     * !! throw.
     */
    internal fun onSeasonVideoClicked(adapterPosition: Int) {
        showProgressDialog()
        // A null item or duration is stored as the text "null", since toString on a null value
        // gives that.
        SharedPreferenceUtility.setWatchedDuration(showSeasonAdapter?.getItem(adapterPosition)?.watched_duration.toString())
        showSeasonAdapter?.setSelected(adapterPosition)
        videoTitle = showSeasonAdapter?.getItem(adapterPosition)?.videoTitle!!
        videoId = showSeasonAdapter?.getItem(adapterPosition)?.videoId!!
        println("onSeasonVideoClicked $videoTitle ")
        println("onSeasonVideoClicked $videoId ")
        getSelectedVideoForSeasonVideoClick(videoId, videoTitle)
    }

    /**
     * Chooses the route for a tapped season episode from the subscription-mandatory flag, the
     * guest flag, the free flag and the subscription match.
     */
    private fun videosClickRedirectionsBasedOnSubscriptionAndGuestCaseLogic(
        isFree_videoPre: String,
        videoId: Int,
        videoTitle: String
    ){

        // String.toBoolean is true only for "true" in any case, so values such as "1" or "yes"
        // count as paid.
        val isFreePre = isFree_videoPre.toBoolean()

        // With subscriptions mandatory, paid videos go to goToSubscriptionListFragment unless a
        // logged-in user holds a matching subscription; free videos play.
        if (SharedPreferenceUtility.isSubscription_mandatory_flag() == true) {
            if (SharedPreferenceUtility.getGuest() == true) {
                if (isFreePre) {
                    goToVideoPlayer(videoId, videoTitle)
                } else goToSubscriptionListFragment(videoId,videoTitle)
            } else {
                // A user with subscriptions plays a paid video only through one of them.
                if (!TemplateApplication.getSub_id().isNullOrEmpty()) {
                    if (!isFreePre) {
                        if (mHasSubscribedForSeasonVideoClick) {
                            goToVideoPlayer(videoId, videoTitle)
                        }else goToSubscriptionListFragment(videoId,videoTitle)
                    } else goToVideoPlayer(videoId, videoTitle)
                } else {
                    if (isFreePre) {
                        goToVideoPlayer(videoId, videoTitle)
                    } else goToSubscriptionListFragment(videoId,videoTitle)
                }
            }
        } else {
            // Without the mandatory flag, guests may play only free videos and are sent to login
            // otherwise; logged-in users always play.
            if (SharedPreferenceUtility.getGuest() == true) {
                if (isFreePre) {
                    goToVideoPlayer(videoId, videoTitle)
                } else {
                    // The login bundle takes the fragment's videoId and videoTitle fields, not
                    // this method's parameters.
                    goToLoginScreen("VideoPlayer")
                }
            } else {
                goToVideoPlayer(videoId, videoTitle)
            }
        }
    }

    /**
     * Lists subscription texts as tags only when subscriptions are mandatory and mHasSubscribed is
     * false; otherwise the tag row is hidden.
     */
    internal fun listSubscriptionNamesAndPrices(subscriptions: List<Subscriptions>) {
        if (SharedPreferenceUtility.isSubscription_mandatory_flag() == true && !mHasSubscribed) {
            val subscriptionsSize = subscriptions.size
            val subscriptionList = ArrayList<String>()
            for (count in 0 until subscriptionsSize) {
                subscriptionList.add(subscriptions[count].subscription_text)
            }
            binding.subscriptionListingTag.visibility = View.VISIBLE
            binding.subscriptionListingTag.setTags(subscriptionList)
            // There is no break, so if two subscriptions share a text, each match calls
            // goToPremiumContent.
            binding.subscriptionListingTag.setOnTagClickListener { tag ->
                for (selectedSubscription in subscriptions) {
                    if (tag == selectedSubscription.subscription_text) {
                        goToPremiumContent(selectedSubscription.subscription_id.toString())
                    }
                }
            }
        } else {
            binding.subscriptionListingTag.visibility = View.GONE
        }
    }

    /**
     * Guests get the login prompt; otherwise, while the fragment is attached, it saves the
     * subscribe video and opens the subscription screen with the chosen id.
     */
    private fun goToPremiumContent(sub_Id: String) {
        if (SharedPreferenceUtility.getGuest() == true) {
            showLoginOrRegisterAlert(
                "Please Login or Register to use this feature.",
                "VideoPlayer"
            )
        } else if (isAdded) {
            hideProgressDialog()
            // subscribe_videoId must hold digits here, because toInt throws on an empty or
            // non-numeric value.
            SharedPreferenceUtility.setVideoDetails(
                subscribe_videoTitle, subscribe_videoId.toInt()
            )
            val bundle = Bundle()
            bundle.putString("from", "showDetails")
            bundle.putString("subscriptionId", sub_Id)
            Navigation.findNavController(
                requireActivity(), R.id.fragmentContainerView
            ).navigate(R.id.action_showDetailsFragment_to_subscriptionFragment, bundle)
        }
    }


    /**
     * Runs similarShowsApiCall on the IO dispatcher with this fragment.
     */
    private fun getSimilarShowsApiCall() {
        val service = ApiClient.createBase()
        GlobalScope.launch(Dispatchers.IO) {
            similarShowsApiCall(service, this@ShowDetailsFragment)
        }
    }


    /**
     * Video id and title saved by goToPremiumContent; the id is kept as text and parsed there.
     */
    var subscribe_videoId: String = ""
    var subscribe_videoTitle: String = ""
    internal var subId: String = ""

    /**
     * this initializes the similar show details recycler view
     * @param (list) is the List of data
     */
    fun setSimilarShows(list: List<ShowDetailsModel>) {
        binding.rlShow.visibility = View.VISIBLE
        // A tap stores the clicked show's id in preferences and reopens this screen for it; a null
        // id skips navigation in goToShowDetailsFragment.
        similarShowsListingAdapter = SimilarShowsListingAdapter(
            requireContext(), false, true, SharedPreferenceUtility.getScreenWidth()!!, { clickId ->

                SharedPreferenceUtility.setShowId(
                    similarShowsListingAdapter!!.getItem(clickId)
                        ?.showId.toString()
                )
                goToShowDetailsFragment(
                    similarShowsListingAdapter!!.getItem(clickId)
                        ?.showId?.toInt()
                )
            })
        binding.rvShowList.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvShowList.adapter = similarShowsListingAdapter
        // Clearing before adding replaces any earlier list instead of appending to it.
        similarShowsListingAdapter?.clearAll()
        similarShowsListingAdapter?.addAll(list)
        similarShowsListingAdapter?.notifyDataSetChanged()
    }

    /**
     * Throws if called before onViewCreated has created the dialog.
     */
    fun showProgressDialog() {
        progressDialog!!.show()
    }

    /**
     * Posts the show id and whole-star rating with the user and device headers; Retrofit's enqueue
     * on Android delivers the callbacks on the main thread, so they may touch views.
     */
    private fun setUserRating(rating: Int, show_id: String) {
        val restService = ApiClient.getRestService()
        val body = JsonObject()
        body.addProperty("show_id", show_id)
        body.addProperty("rating", rating)
        val call = restService.userRatingShow(
            body,
            GlobalAccessUtils.getAccessToken(),
            SharedPreferenceUtility.getUserId()!!,
            SharedPreferenceUtility.getCountryCode(),
            SharedPreferenceUtility.getPublisher_id(),
            "android-phone",
            SharedPreferenceUtility.getAdvertisingId(),
            SharedPreferenceUtility.getIpAddress(),
            SharedPreferenceUtility.getChannelId(),
            "1.0.1",
            SharedPreferenceUtility.getUserAgent()
        )
        call.enqueue(object : Callback<UserRatingResponseModel?> {
            override fun onResponse(
                call: Call<UserRatingResponseModel?>,
                response: Response<UserRatingResponseModel?>
            ) {
                // Only status 200 locks the bar with the server's rating; other codes leave it as
                // the user set it. A null body or rating throws at the !!.
                if (response.code() == 200) {

                    binding.ratingBar.setIsIndicator(true);
                    binding.ratingBar.rating = response.body()?.rating!!.toFloat();
                    binding.ratingBar.onRatingBarChangeListener = null;
                }
                Log.d("App logger", "rating success")
            }

            // On network failure the bar is reopened, the listener reattached and the rating reset
            // to 0 so the user can try again.
            override fun onFailure(call: Call<UserRatingResponseModel?>, t: Throwable) {
                binding.ratingBar.setIsIndicator(false);
                binding.ratingBar.onRatingBarChangeListener = onRatingBarChangeListener;
                binding.ratingBar.rating = 0F;
                Log.d("App logger", "rating failure")
                Toast.makeText(
                    TemplateApplication.getCurrentContext(),
                    "Can't connect to server. Please try again later.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }


    /*this method is used to like and dislike*/
    private fun likeOrDislike(likeFlag: Int) {
        // Sends the like flag for showId with the user and device headers; LikeOrDislikeCallback
        // receives the flag and this fragment.
        val call = ApiClient.getRestService().likeOrUnlikeShow(
            GlobalAccessUtils.getAccessToken(),
            showId,
            likeFlag,
            SharedPreferenceUtility.getUserId()!!,
            SharedPreferenceUtility.getCountryCode(),
            SharedPreferenceUtility.getPublisher_id(),
            "android-phone",
            SharedPreferenceUtility.getAdvertisingId(),
            SharedPreferenceUtility.getIpAddress(),
            SharedPreferenceUtility.getChannelId(),
            "1.0.1",
            SharedPreferenceUtility.getUserAgent()
        )
        call.enqueue(LikeOrDislikeCallback(likeFlag, this))

    }

    /*this method is responsible for adding or removing a show to / from watch list*/
    private fun addOrRemoveFromWatchList(watchlistFlag: Int) {
        // Same headers as the like call plus showId and watchlistFlag; watchListCallback receives
        // the flag and this fragment.
        val call = ApiClient.getRestService().addToWatchList(
            GlobalAccessUtils.getAccessToken(),
            SharedPreferenceUtility.getUserId(),
            SharedPreferenceUtility.getCountryCode(),
            SharedPreferenceUtility.getPublisher_id(),
            "android-phone",
            SharedPreferenceUtility.getAdvertisingId(),
            SharedPreferenceUtility.getIpAddress(),
            SharedPreferenceUtility.getChannelId(),
            "1.0.1",
            showId,
            watchlistFlag,
            SharedPreferenceUtility.getUserAgent()
        )
        call.enqueue(watchListCallback(watchlistFlag, this))
    }

    /**
     * Hides progress first. The negative button opens login with from as PageContext, the neutral
     * one does nothing, and the dialog may be cancelled.
     */
    private fun showLoginOrRegisterAlert(message: String, from: String) {
        hideProgressDialog()
        val alert = LoginRegisterAlert(
            requireActivity(),
            message,
            "Ok",
            "Cancel",
            object : LoginRegisterAlert.OnLoginRegisterUserNegative {
                override fun onLoginRegisterNegativeClick() {
                    goToLoginScreen(from)
                }
            },
            object : LoginRegisterAlert.OnLoginRegisterUserNeutral {
                override fun onLoginRegisterNeutralClick() {
                }
            }, true
        )

        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.setCancelable(true)
        alert.show()
    }

    /**
     * Only hides the progress dialog; it does not navigate.
     */
    fun onBackPressed() {
        hideProgressDialog()
    }

    /**
     * Dismisses only when showing, so extra calls do nothing.
     */
    fun hideProgressDialog() {
        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    /**
     * The login bundle carries the page context and the current videoId and videoTitle fields.
     */
    fun goToLoginScreen(pageContext: String) {
        val bundle = Bundle()
        bundle.putString("PageContext", pageContext)
        bundle.putString("videoId", videoId.toString())
        bundle.putString("videoTitle", videoTitle)
        Navigation.findNavController(
            requireActivity(), R.id.fragmentContainerView
        ).navigate(R.id.action_showDetailsFragment_to_loginFragment, bundle)
    }

    /**
     * Navigates to this same screen for another show; a null id does nothing.
     */
    private fun goToShowDetailsFragment(show_id: Int?) {
        val showDetailsNav = ShowDetailsFragmentDirections.actionShowDetailsFragmentSelf()
        if (show_id != null) {
            showDetailsNav.setShowId(show_id)
            Navigation.findNavController(binding.root)
                .navigate(showDetailsNav)
        }
    }

    /**
     * Routes the same way as goToVideoPlayer: guests with registration mandatory go to login,
     * everyone else to the video player. Here the login bundle uses the parameters.
     */
    private fun goToSubscriptionListFragment(videoId: Int, videoTitle: String) {

        hideProgressDialog()
        if (SharedPreferenceUtility.getGuest() == true) {
            if (SharedPreferenceUtility.isRegistration_mandatory_flag() == true) {
                val bundle = Bundle()
                bundle.putString("PageContext", "VideoPlayer")
                bundle.putString("videoId", videoId.toString())
                bundle.putString("videoTitle", videoTitle)
                Navigation.findNavController(
                    requireActivity(), R.id.fragmentContainerView
                ).navigate(R.id.action_showDetailsFragment_to_loginFragment, bundle)
            } else {
                val videoPlayer =
                    ShowDetailsFragmentDirections.actionShowDetailsFragmentToVideoPlayerFragment()
                videoPlayer.setVideoId(videoId)
                videoPlayer.setVideoTitle(videoTitle)
                Navigation.findNavController(binding.root).navigate(videoPlayer)
            }
        } else {
            val videoPlayer =
                ShowDetailsFragmentDirections.actionShowDetailsFragmentToVideoPlayerFragment()
            videoPlayer.setVideoId(videoId)
            videoPlayer.setVideoTitle(videoTitle)
            Navigation.findNavController(binding.root).navigate(videoPlayer)
        }
    }

    /**
     * Shares the show as plain text through the system chooser flow; the blank-title and
     * blank-description cases fall back to empty parts.
     */
    private fun shareShow() {
        val title = if (showTitle.isNotEmpty()) showTitle else ""

        val description = if (showDescriptionShare.isNotEmpty()) showDescriptionShare else ""

        // Example: sharetext "Watch", title "Show" and description "Story" give "Watch \n\n Show
        // \n\n Story" before trimIndent drops shared indentation and blank first and last lines.
        shareContent = (sharetext + " \n\n " + title + " \n\n " + description).trimIndent()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        intent.putExtra(Intent.EXTRA_TEXT, shareContent!!)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // startActivity throws ActivityNotFoundException if no app handles an ACTION_SEND text
        // intent.
        startActivity(intent)
        shareContent = ""
    }

    /**
     * Hides progress, then sends guests with registration mandatory to login and everyone else to
     * the player with video_id and title.
     */
    private fun goToVideoPlayer(video_id: Int, title: String) {

        hideProgressDialog()
        if (SharedPreferenceUtility.getGuest() == true) {
            if (SharedPreferenceUtility.isRegistration_mandatory_flag() == true) {
                val bundle = Bundle()
                bundle.putString("PageContext", "VideoPlayer")
                // This bundle carries the videoId and videoTitle fields, not the video_id and
                // title parameters.
                bundle.putString("videoId", videoId.toString())
                bundle.putString("videoTitle", videoTitle)
                Navigation.findNavController(
                    requireActivity(), R.id.fragmentContainerView
                ).navigate(R.id.action_showDetailsFragment_to_loginFragment, bundle)
            } else {
                val videoPlayer =
                    ShowDetailsFragmentDirections.actionShowDetailsFragmentToVideoPlayerFragment()
                videoPlayer.setVideoId(video_id)
                videoPlayer.setVideoTitle(title)
                Navigation.findNavController(binding.root).navigate(videoPlayer)
            }
        } else {
            val videoPlayer =
                ShowDetailsFragmentDirections.actionShowDetailsFragmentToVideoPlayerFragment()
            videoPlayer.setVideoId(video_id)
            videoPlayer.setVideoTitle(title)
            Navigation.findNavController(binding.root).navigate(videoPlayer)
        }
    }


    /**
     * Passes the trailer URL and stored video time both to the action and again through its
     * setters.
     */
    private fun goToTrailerPlayer() {
        Log.d(TAG,"goToTrailerPlayer $trailer")
        val trailerPlayer =
            ShowDetailsFragmentDirections.actionShowDetailsFragmentToTrailerPlayerFragment(trailer,SharedPreferenceUtility.getVideo_time().toString())
        trailerPlayer.setVideoURL(trailer)
        trailerPlayer.setVideotime(SharedPreferenceUtility.getVideo_time().toString())
        Navigation.findNavController(binding.root).navigate(trailerPlayer)
    }

    /**
     * Hides progress and swaps the metadata layout for the error layout.
     */
    internal fun displayErrorLayout() {
        hideProgressDialog()
        binding.flShowMetaData.visibility = View.GONE
        binding.llError.visibility = View.VISIBLE
    }

    /**
     * Cuts the description to five lines once laid out, adding a tappable More suffix that
     * restores the full text, and decides whether the tag row shows.
     */
    private fun truncateDescription(fullDescription: String, tags: List<String>) {

        // Save the full description in the TextView's tag
        if (binding.tvDescription.tag == null) {
            // Stores only the first text; later calls keep the original tag.
            binding.tvDescription.tag = binding.tvDescription.text
        }
        // Set up a layout listener to truncate the description once the TextView layout is known
        binding.tvDescription.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after layout, when lineCount is known; it removes itself first so it acts once
            // per call.
            override fun onGlobalLayout() {
                // Remove the layout listener to avoid multiple callbacks
                binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Truncate when the text runs longer than 5 lines
                if (binding.tvDescription.layout.lineCount > 5) {
                    // getLineEnd(4) is the offset just after the fifth line.
                    val lastCharShown =
                        binding.tvDescription.layout.getLineEnd(4) // 4 is for the last visible line (0-based index)
                    // Keeps lastCharShown - 6 characters to leave room for the suffix: a fifth
                    // line ending at offset 300 keeps 294 characters, then a space and the
                    // coloured More link.
                    val truncatedText = binding.tvDescription.text.subSequence(
                        0, lastCharShown - 7 + 1
                    )
                        .toString() + " "
                    binding.tvDescription.text =
                        Html.fromHtml("$truncatedText<font color='#4459AD'>...More</font>")
                    binding.tvDescription.visibility = View.VISIBLE

                    // Set an onClickListener to show the full description
                    binding.tvDescription.setOnClickListener {
                        // Restores fullDescription, not the stored tag. In this long-text branch
                        // the tag row's visibility is only set on this tap.
                        binding.tvDescription.text = fullDescription
                        binding.tvDescription.visibility = View.VISIBLE
                        if (tags.isNotEmpty()) {
                            binding.tagClick.visibility = View.VISIBLE
                            binding.tvTags.visibility = View.VISIBLE

                        } else {
                            binding.tagClick.visibility = View.GONE
                            binding.tvTags.visibility = View.GONE
                        }

                    }

                } else if (tags.isNotEmpty()) {
                    // Short descriptions show the tag row at once when tags exist and hide it
                    // otherwise.
                    binding.tagClick.visibility = View.VISIBLE
                    binding.tvTags.visibility = View.VISIBLE

                } else if (tags.isEmpty()) {
                    binding.tagClick.visibility = View.GONE
                    binding.tvTags.visibility = View.GONE

                }



            }
        })
    }

    /**
     * The same five-line truncation for our take, without any tag handling.
     */
    private fun truncateOurTake(fullDescription: String) {
        // Save the full description in the TextView's tag
        if (binding.tvOurTakedescription.tag == null) {
            binding.tvOurTakedescription.tag = binding.tvOurTakedescription.text
        }
        // Set up a layout listener to truncate the description once the TextView layout is known
        binding.tvOurTakedescription.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Remove the layout listener to avoid multiple callbacks
                binding.tvOurTakedescription.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )

                // Truncate when the text runs longer than 5 lines
                if (binding.tvOurTakedescription.layout.lineCount > 5) {
                    // Same cut as the description: a fifth line ending at offset 300 keeps 294
                    // characters before the More suffix.
                    val lastCharShown =
                        binding.tvOurTakedescription.layout.getLineEnd(4) // 4 is for the last visible line (0-based index)
                    val truncatedText = binding.tvOurTakedescription.text.subSequence(
                        0, lastCharShown - 7 + 1
                    )
                        .toString() + " "
                    binding.tvOurTakedescription.text =
                        Html.fromHtml("$truncatedText<font color='#4459AD'>...More</font>")
                    binding.tvOurTakedescription.visibility = View.VISIBLE

                    // Set an onClickListener to show the full description
                    binding.tvOurTakedescription.setOnClickListener {
                        binding.tvOurTakedescription.text = fullDescription
                        binding.tvOurTakedescription.visibility = View.VISIBLE

                    }
                }
            }
        })
    }

    /**
     * Vertical text list for cast; CastItemClickListener receives the list and this fragment. Like
     * every cast, crew and award setter, it hides the progress dialog at the end.
     */
    private fun setCast(list: List<CastDetailsModel>) {
        binding.rlCastCrew.visibility = View.VISIBLE
        binding.tvCastCrew.visibility = View.VISIBLE
        castAdapter = CastCrewAdapter(
            requireActivity(), CastItemClickListener(list, this), true, true, SharedPreferenceUtility.getScreenWidth()!!
        )
        binding.rvCastCrew.isNestedScrollingEnabled = false
        binding.rvCastCrew.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvCastCrew.adapter = castAdapter
        // Clearing before adding replaces any earlier cast entries.
        castAdapter?.clearAll()
        castAdapter?.addAll(list)
        castAdapter?.notifyDataSetChanged()
        hideProgressDialog()
    }

    /**
     * Horizontal image variant of setCast; unlike the text setter it is public.
     */
    fun setCastImage(list: List<CastDetailsModel>) {
        binding.rlCastCrew.visibility = View.VISIBLE
        binding.tvCastCrew.visibility = View.VISIBLE
        castImageAdapter = Cast_Image_Adapter(
            requireActivity(), CastImageItemClickListener(list, this), true, true, SharedPreferenceUtility.getScreenWidth()!!
        )
        binding.rvCastCrew.isNestedScrollingEnabled = false
        binding.rvCastCrew.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.rvCastCrew.adapter = castImageAdapter
        castImageAdapter?.clearAll()
        castImageAdapter?.addAll(list)
        castImageAdapter?.notifyDataSetChanged()
        hideProgressDialog()
    }

    /**
     * Crew text variant; it shares rlCastCrew with cast but fills rvCrew and shows tvCrew.
     */
    private fun setCrew(list: List<CrewDetailsModel>) {
        binding.rlCastCrew.visibility = View.VISIBLE
        binding.tvCrew.visibility = View.VISIBLE
        crew_adapter = CrewAdapter(
            requireContext(), CrewItemClickListener(list, this), true, true, SharedPreferenceUtility.getScreenWidth()!!
        )

        binding.rvCrew.isNestedScrollingEnabled = false
        binding.rvCrew.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvCrew.adapter = crew_adapter
        crew_adapter?.clearAll()
        crew_adapter?.addAll(list)
        crew_adapter?.notifyDataSetChanged()
        hideProgressDialog()
    }

    /**
     * Crew image variant, laid out sideways.
     */
    private fun setCrewImage(list: List<CrewDetailsModel>) {
        binding.rlCastCrew.visibility = View.VISIBLE
        binding.tvCrew.visibility = View.VISIBLE
        crewImageAdapter = Crew_Image_Adapter(
            requireContext(), CrewImageItemClickListener(list, this), true, true, SharedPreferenceUtility.getScreenWidth()!!
        )
        binding.rvCrew.isNestedScrollingEnabled = false
        binding.rvCrew.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.rvCrew.adapter = crewImageAdapter
        crewImageAdapter?.clearAll()
        crewImageAdapter?.addAll(list)
        crewImageAdapter?.notifyDataSetChanged()
        hideProgressDialog()
    }

    /**
     * Shows awards vertically; a tap stores the award's id as the show id in preferences.
     */
    private fun setAwards(list: List<AwardsDetailsModel>) {
        binding.awards.visibility = View.VISIBLE
        awards_adapter = Awards_adapter(requireContext(), object : Awards_adapter.ItemClickListener {
            override fun onItemClicked(adapterPosition: Int) {
                SharedPreferenceUtility.setShowId(awards_adapter!!.getItem(adapterPosition).id.toString())
                val bundle = Bundle()
                bundle.putString("show_name", awards_adapter!!.getItem(adapterPosition).award_name)
                bundle.putString("show_id", awards_adapter!!.getItem(adapterPosition).id.toString())
            }
        }, false, true, SharedPreferenceUtility.getScreenWidth()!!)
        binding.rvAwards.isNestedScrollingEnabled = false
        binding.rvAwards.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvAwards.adapter = awards_adapter

        // Clearing before adding replaces any earlier award entries.
        awards_adapter!!.clearAll()
        awards_adapter!!.addAll(list)
        awards_adapter!!.notifyDataSetChanged()
        hideProgressDialog()
    }
}
