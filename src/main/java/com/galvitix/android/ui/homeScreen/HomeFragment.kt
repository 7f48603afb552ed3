/*
 * Drives the app's home screen: a pull-to-refresh list of home sections. Clicks on its items,
 * banners, "more" links and watchlist buttons are routed through the navigation graph to detail,
 * player, podcast, magazine, event, category and login screens. onCreateView inflates the view.
 * onViewCreated wires the refresh control, handles any one-time redirect carried in notification
 * arguments and shows a blocking progress dialog. onStart then either jumps to a live screen or
 * starts the home load. When populateHomeListAdapter receives the sections, it builds the nested
 * adapter, follows any pending affiliate redirect and hides the dialog.
 */
package com.galvitix.android.ui.homeScreen

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.customviews.MagazineDownloadDialog
import com.galvitix.android.databinding.FragmentHomeBinding
import com.galvitix.android.models.WatchListShowsResponseModel
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.adapters.HomeListParentAdapter
import com.galvitix.android.ui.homeScreen.models.HomeListData
import com.galvitix.android.ui.homeScreen.models.HomeListShow
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements SwipeRefreshLayout.OnRefreshListener itself, so a pull gesture calls onRefresh, which
 * reloads the same way onStart does.
 */
class HomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView, so it may only be read once the view has been created.
     */
    lateinit var binding: FragmentHomeBinding
    private val TAG="TAG"
    /**
     * Rebuilt on every populateHomeListAdapter call, so each reload replaces the previous adapter
     * instead of updating it.
     */
    private lateinit var homeListParentAdapter: HomeListParentAdapter
    /**
     * Null until onViewCreated creates it; showProgressDialog and hideProgressDialog use safe
     * calls, so they do nothing before then.
     */
    private var progressDialog: ProgressDialog? = null
    private var isForcibleLogout = false
    /**
     * Set in onAttach; showMagazineDialog checks it before showing the magazine dialog.
     */
    var mainActivity: MainActivity? = null
    /**
     * Only assigned by showMagazineDialog, which is why showLoginOrRegisterAlert checks
     * isInitialized before dismissing it.
     */
    private lateinit var magazineAlertDialog: MagazineDownloadDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeToRefresh.setOnRefreshListener(this)
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
        // Scaling is enabled, and the spinner travels between offsets of 50 and 150 pixels from
        // the top.
        binding.swipeToRefresh.setProgressViewOffset(true, 50, 150)
        (requireActivity() as MainActivity).makeHometoolbarBarGone()

        // The redirect runs only when the caller set isFromNotificationForPageRedirection. getInt
        // returns 0 for absent keys, which is why 0 is treated as "no id" below.
        if(arguments != null && arguments?.getBoolean("isFromNotificationForPageRedirection") == true){
            val showId = this.arguments?.getInt("showId")
            val videoId = this.arguments?.getInt("videoId")
            val eventId = this.arguments?.getInt("eventId")
            // A video id wins over a show id, so a notification carrying both opens the player and
            // not the show details.
            if (videoId != null && videoId != 0 && videoId.toString() != "null") {
                goToVideoPlayerFromNotification(videoId)
            } else if (showId != null && showId != 0 && showId.toString() != "null") {
                goToShowDetailsFragment(showId)
            }
            // The event check is independent of the if/else above, so an event id triggers a
            // further navigation even after a video or show redirect.
            if (eventId != null && eventId != 0 && eventId.toString() != "null") {
               goToEventdetailsFragment(eventId.toString())
            }
            // Clearing the flag in the same arguments bundle keeps the redirect from repeating
            // when the view is created again, for example when the user returns to this fragment.
            this.arguments?.putBoolean("isFromNotificationForPageRedirection", false)
        }
        // The dialog is shown here and stays up until populateHomeListAdapter or the LIVE redirect
        // in onStart hides it; the user cannot cancel it.
        progressDialog = ProgressDialog(context, R.style.MyTheme)
        progressDialog?.setCancelable(false)
        showProgressDialog()

        (requireActivity() as MainActivity).updateNavigationDrawer()
        (requireActivity() as MainActivity).hideBackButtonOnToolbar()



    }

    override fun onStart() {
        // isAdded keeps navigation and loading from running when the fragment is not attached to
        // its activity.
        if(isAdded){
            // An initialPage of "LIVE" skips the home load entirely and goes straight to a live
            // screen.
            if(arguments?.getString("initialPage") == "LIVE"){
                hideProgressDialog()
                if(binding.swipeToRefresh.isRefreshing){
                    binding.swipeToRefresh.isRefreshing = false
                }
                // Clearing initialPage makes this a one-shot redirect: the next onStart, after the
                // user comes back, falls through to loadHomeApi.
                this.arguments?.putString("initialPage", null)
                // multi_channels_required is compared as the text "true"; any other value, null
                // included, chooses the single-channel player. goToLivePlayerFragment and
                // goToLiveFragment make the same choice.
                if (SharedPreferenceUtility.multi_channels_required == "true") {
                    val direction =
                        HomeFragmentDirections.actionHomeFragmentToMultipleLiveFragment()
                    findNavController(requireView()).navigate(direction)
                } else {
                    val direction =
                        HomeFragmentDirections.actionHomeFragmentToChannelLivePlayerFragment()
                    findNavController(requireView()).navigate(direction)
                }
            }else{
                // Runs on every start, so returning from any pushed screen reloads the home
                // sections.
                loadHomeApi()
            }
        }
        super.onStart()
    }

    fun showProgressDialog() {
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Builds the service on the calling thread, then runs loadHomeApiBlock in GlobalScope on the
     * IO dispatcher. The request therefore stays off the main thread and is not bound to the
     * fragment's lifecycle.
     */
    private fun loadHomeApi() {
        (requireActivity() as MainActivity).printFragmentManagerList()
        val homeService: ApiClient.UsersService = ApiClient.createBase()
        GlobalScope.launch(Dispatchers.IO) {
            loadHomeApiBlock(homeService, this@HomeFragment)
        }
    }

    /**
     * Replaces the list with a new adapter over array. If an affiliate value is pending, it then
     * navigates to the screen named by TemplateApplication.pageContext, and finally it hides the
     * progress dialog. It touches views, so it must run on the main thread and after onCreateView.
     */
    internal fun populateHomeListAdapter(array: List<HomeListData>){
        binding.rvCategoriesHomeList.visibility=View.VISIBLE;
        // Tells the RecyclerView that its own size does not change with adapter contents, so item
        // changes need no full relayout.
        binding.rvCategoriesHomeList.setHasFixedSize(true);
        // The four lambdas are how the nested adapter reports item, banner, "more" and watchlist
        // clicks back into this fragment.
        homeListParentAdapter = HomeListParentAdapter(
            HomeFragment(),
            requireActivity(),
            array,
            TemplateApplication.currentContext!!,
            true,
            SharedPreferenceUtility.getScreenWidth()!!,
            "",
            { show_id, isFilm ->
                onItemClicked(show_id, isFilm)
            },
            { status -> onBannerClicked(status) },
            { status -> moreClicked(status) },
            { status -> onBannerMyListClicked(status) }
        )
        // Sections are stacked vertically in normal, not reversed, order.
        binding.rvCategoriesHomeList.layoutManager = LinearLayoutManager(TemplateApplication.currentContext, LinearLayoutManager.VERTICAL, false)
        binding.rvCategoriesHomeList.adapter = homeListParentAdapter
        var mAffiliateValue: String = TemplateApplication.affiliateValue.toString()
        Log.e("AffiliateValue","${mAffiliateValue}")
        // Only a non-empty affiliate value triggers a redirect. pageContext picks the screen;
        // "Home" and unmatched contexts leave the user on the list.
        if(mAffiliateValue!= ""){
            val mPageContext: String? = TemplateApplication.pageContext
            mAffiliateValue  = TemplateApplication.affiliateValue.toString()
            when (mPageContext) {
                "Home" -> {
                }
                "ShowDetails" -> {
                    Log.e("AffiliateValue","${mAffiliateValue}")
                    // Opens show details with show id 0 and the affiliate value stored as the show
                    // name.
                    goToShowDetailFragment(0, mAffiliateValue)
                }
                "NewsDetails" -> {
                    Log.e("AffiliateValue","${mAffiliateValue}")
                    var bundle = Bundle()
                    bundle.putString("show_name",  "")
                    bundle.putString("show_id", mAffiliateValue)
                    // The news screen receives the affiliate value under show_id, with an empty
                    // show_name.
                    Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_homeFragment_to_showNewsDetailsFragment,bundle)
                }
                "Event" -> {
                    Log.e("AffiliateValue","${mAffiliateValue}")
                    // The affiliate value goes in as the second argument, which is the one placed
                    // in the navigation bundle.
                    goToUpcomingDetailsFragment("", mAffiliateValue)
                }
            }
        }
        // Runs even when a redirect above has already navigated away.
        hideProgressDialog()
    }



    /**
     * Saves the id as text and the name in shared preferences, then passes the id as the
     * direction's showId argument.
     */
    fun goToShowDetailFragment(showId: Int, showName: String) {
        SharedPreferenceUtility.setShowId(showId.toString())
        SharedPreferenceUtility.setShowName(showName)
        val direction =
            HomeFragmentDirections.actionHomeFragmentToShowdetailsFragment()
        direction.showId = showId
        Navigation.findNavController(binding.root).navigate(direction)
    }
    /**
     * Stores both values in shared preferences, but only the second one goes into the navigation
     * bundle, under the eventId key. The event screen is reached by action id with a plain Bundle.
     */
    fun goToUpcomingDetailsFragment(eventId:String, eventName:String) {
        SharedPreferenceUtility.setEventId(eventId)
        SharedPreferenceUtility.setEventName(eventName)
        var bundle = Bundle()
        bundle.putString("eventId", eventName)
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_homeFragment_to_showUpcomingEventFragment,bundle)
    }

    /**
     * Routing depends only on show.type. SCHEDULE does nothing, and any type not listed, plain
     * shows included, goes to show details by show_id.
     */
    private fun onItemClicked(show: HomeListShow, type: String){
        Log.d(TAG, "onItemClicked: called")
        when(show.type) {
            "PODCAST" -> {
                if (show.type == "SHOW") {
                    goToShowDetailsFragment(show.show_id)
                } else {
                    // Guests get a login prompt instead of the podcast player.
                    if(SharedPreferenceUtility.getGuest() == true){
                        showLoginOrRegisterAlert("Please Login or Register to use this feature.")
                    }else{
                        val bundle = Bundle()
                        // With the portrait thumbnail setting the full logo is sent as Image;
                        // otherwise logo_thumb is sent. The other three extras are the same in
                        // both branches.
                        if(SharedPreferenceUtility.getThumbnail_orientation() == "PORTRAIT"){
                            bundle.putString("show_name", show.show_name)
                            bundle.putString("Url", show.url)
                            bundle.putString("Image", show.logo)
                            bundle.putString("description", show.description)
                        }else{
                            bundle.putString("show_name", show.show_name)
                            bundle.putString("Url", show.url)
                            bundle.putString("Image", show.logo_thumb)
                            bundle.putString("description", show.description)
                        }
                        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                            .navigate(R.id.action_homeFragment_to_podcastPlayerFragment, bundle)
                    }
                }
            }
            "MAGAZINE" -> {
                if (show.type == "MAGAZINE") {
                    showMagazineDialog(show, 0) // 0 is used for a magazine image call which is of type HomeList, there will be no position in list
                }
            }
            "CONTINUE_WATCHING" -> {
                // Continue-watching items go to the video player through goToVideoPlayerFragment,
                // which also saves the watched duration.
                goToVideoPlayerFragment(show)
            }
            "NEWS" -> {
                var bundle = Bundle()
                bundle.putString("show_name",  show.show_name)
                // news_id is passed as text under the show_id key, the same key the affiliate
                // NewsDetails redirect uses.
                bundle.putString("show_id", show.news_id.toString())
                Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_homeFragment_to_showNewsDetailsFragment,bundle)
            }
            "LIVE" -> {
                goToLivePlayerFragment()
            }
            "SCHEDULE" -> {
            }
            "UPCOMING_EVENT" -> {
                // Upcoming and live events open the same event screen with the event_id; the
                // progress dialog is hidden first in case a reload is still showing it.
                hideProgressDialog()
                var bundle = Bundle()
                bundle.putString("eventId", show.event_id)
                Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_homeFragment_to_showUpcomingEventFragment,bundle)
            }
            "LIVE_EVENT" -> {
                hideProgressDialog()
                var bundle = Bundle()
                bundle.putString("eventId", show.event_id)
                Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_homeFragment_to_showUpcomingEventFragment,bundle)
            }
            else -> goToShowDetailsFragment(show.show_id)
        }
    }

    /**
     * Magazine, podcast and live sections open their own list screens. Every other type, CATEGORY
     * and FILM_OF_THE_WEEK included, opens the category view for the section's key.
     */
    private fun moreClicked(homeListData: HomeListData){
        Log.d(TAG, "moreClicked: called "+homeListData.type)
        when(homeListData.type) {
            "MAGAZINES" -> {
                goToMagazineList()
            }
            "PODCASTS" -> {
                gotoPodcastFragment()
            }
            "LIVE" -> {
                goToLiveFragment()
            }
            "CATEGORY" -> {
                goToCategoryFragment(homeListData)
            }
            "FILM_OF_THE_WEEK" -> {
                goToCategoryFragment(homeListData)
            }
            else -> goToCategoryFragment(homeListData)
        }
    }

    /**
     * Toggles the watchlist state: a watchlist_flag of 0 sends 1 to add the show, and any other
     * value sends 0 to remove it. The show and its show_id must be non-null, or the !! throws.
     */
    private fun onBannerMyListClicked(homeListShow: HomeListShow?){
        SharedPreferenceUtility.getGuest()!!
        if(homeListShow?.watchlist_flag == 0) {
            addOrRemoveFromWatchList(1, homeListShow?.show_id!!)
        }
        else {
            addOrRemoveFromWatchList(0, homeListShow?.show_id!!)
        }
    }

    /**
     * Opens login with the item to return to. A non-empty event_id is sent as videoId; otherwise
     * the numeric video_id is sent as text. event_id must be non-null, since it is dereferenced
     * with !!.
     */
    fun goToLoginScreen(pageContext: String, homeListShow: HomeListShow?) {
        var bundle = Bundle()
        if (homeListShow?.event_id!!.length > 0) {
            bundle.putString("PageContext",pageContext)
            bundle.putString("videoId", homeListShow!!.event_id)
            bundle.putString("videoTitle", homeListShow!!.video_title)
        } else {
            bundle.putString("PageContext",pageContext)
            bundle.putString("videoId", homeListShow!!.video_id.toString())
            bundle.putString("videoTitle", homeListShow!!.video_title)
        }
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
            .navigate(R.id.action_homeFragment_to_loginFragment, bundle)
    }

    /**
     * Sends the change along with user and device values read from shared preferences.
     * watchlistFlag is 1 to add and 0 to remove, as chosen by onBannerMyListClicked.
     */
    private fun addOrRemoveFromWatchList(watchlistFlag: Int, showId: Int){
        val call: Call<WatchListShowsResponseModel?>?

        call = ApiClient.getRestService().addToWatchList(GlobalAccessUtils.getAccessToken(),
        SharedPreferenceUtility.getUserId(),
        SharedPreferenceUtility.getCountryCode(),
        SharedPreferenceUtility.getPublisher_id(),
        "android-phone",
        SharedPreferenceUtility.getAdvertisingId(),
        SharedPreferenceUtility.getIpAddress(),
        SharedPreferenceUtility.getChannelId(),
        "1.0.1",
        showId.toString(),
        watchlistFlag,
        SharedPreferenceUtility.getUserAgent()
        )
        call!!.enqueue(object : Callback<WatchListShowsResponseModel?> {
            override fun onResponse(
                call: Call<WatchListShowsResponseModel?>,
                response: Response<WatchListShowsResponseModel?>
            ) {
            }

            override fun onFailure(call: Call<WatchListShowsResponseModel?>, t: Throwable) {
            }
        })
    }

    private fun showLoginOrRegisterAlert(message : String){
        // Hides the progress dialog before the alert appears, so the two are not on screen
        // together.
        hideProgressDialog()
        val mLoginRegisterPopUp = object : LoginRegisterAlert.OnLoginRegisterUserNegative  {
            override fun onLoginRegisterNegativeClick() {
                // The magazine dialog only exists when the alert was opened from it
                if (this@HomeFragment::magazineAlertDialog.isInitialized) {
                    this@HomeFragment.magazineAlertDialog.dismiss()
                }
                goToLoginScreen()
            }
        }

        // The neutral choice does nothing in this fragment.
        val neutralButtonClick = object : LoginRegisterAlert.OnLoginRegisterUserNeutral {
            override fun onLoginRegisterNeutralClick() {
            }
        }

        val dialog = LoginRegisterAlert(requireActivity(), message, "Ok", "Cancel", mLoginRegisterPopUp, neutralButtonClick, true)
        // Removes the default window background so only the alert's own layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Unlike the two-argument version, this overload navigates to login without a bundle, so no
     * item is passed along.
     */
    private fun goToLoginScreen() {
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
            .navigate(R.id.action_homeFragment_to_loginFragment)
    }

    /**
     * Banners are checked in order: a file or redirect_url comes first, then an event_id, then a
     * show_id. A null banner matches none of the branches, so nothing happens.
     */
    private fun onBannerClicked(homeListShow: HomeListShow?){
        Log.d(TAG, "onBannerClicked: called")
        if (homeListShow?.file != null || homeListShow?.redirect_url != null) {
            // File and redirect banners are not handled here
        }else if (homeListShow?.event_id != null) {
            var bundle = Bundle()
            bundle.putString("eventId", homeListShow.event_id)
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                .navigate(R.id.action_homeFragment_to_showUpcomingEventFragment, bundle)
        } else if(homeListShow?.show_id != null){
            Log.d(TAG, "onBannerClicked: gotoShowdetails")
            goToShowDetailsFragment(homeListShow.show_id)
        }
    }

    /**
     * Same live-screen choice as in onStart.
     */
    private fun goToLivePlayerFragment() {
        if (SharedPreferenceUtility.multi_channels_required == "true") {
            val direction =
                HomeFragmentDirections.actionHomeFragmentToMultipleLiveFragment()
            findNavController(requireView()).navigate(direction)
        } else {
            val direction =
                HomeFragmentDirections.actionHomeFragmentToChannelLivePlayerFragment()
            findNavController(requireView()).navigate(direction)
        }
    }

    private fun goToLiveEventPlayerFragment(show:HomeListShow){
        val direction =
            HomeFragmentDirections.actionHomeFragmentToChannelLiveEventPlayerFragment()
        findNavController(requireView()).navigate(direction)
    }

    /**
     * Saves the watched duration as text in shared preferences. The video id, title and the
     * HomeContinueWatching page context are then passed as navigation arguments.
     */
    private fun goToVideoPlayerFragment(show:HomeListShow){
        SharedPreferenceUtility.setWatchedDuration(show.watched_duration.toString())
        val  direction =
            HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment()
        direction.videoId = show.video_id
        direction.videoTitle = show.video_title
        direction.pageContext = "HomeContinueWatching"
        Navigation.findNavController(binding.root).navigate(direction)
    }

    /**
     * Notification launches store a watched duration of "0" and an empty title, and set no
     * pageContext on the direction.
     */
    private fun goToVideoPlayerFromNotification(video_id: Int) {
        SharedPreferenceUtility.setWatchedDuration("0")
        val direction =
            HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment()
        direction.videoId = video_id
        direction.videoTitle = ""
        Navigation.findNavController(binding.root).navigate(direction)
    }

    /**
     * Builds the magazine dialog and keeps it in magazineAlertDialog, so a login alert opened from
     * its second callback can dismiss it. Download opens the magazine url in an external viewer
     * through ACTION_VIEW with the browsable category.
     */
    private fun showMagazineDialog(homelistshow: HomeListShow,nestedPosition: Int) {
        magazineAlertDialog = MagazineDownloadDialog(
            activity!!,
            homelistshow,
            null,
            null,
            nestedPosition,
            object :
                MagazineDownloadDialog.OnDownloadClick {
                override fun onDownloadButtonClick(homelistshow: HomeListShow) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = Uri.parse(homelistshow.url)
                    startActivity(intent)
                }
            },
            {  showLoginOrRegisterAlert("Please Login or Register to use this feature.")
            }

        )
        magazineAlertDialog.setCancelable(true)
        // mainActivity is only set in onAttach, so the dialog is shown only while attached to a
        // MainActivity.
        if (mainActivity?.supportFragmentManager != null) {
            magazineAlertDialog.show(requireFragmentManager(), magazineAlertDialog.getTag())
        }
    }

    /**
     * Keeps the activity reference used by showMagazineDialog; the cast requires that any host
     * activity is a MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mainActivity = context as MainActivity
        }
    }


    /**
     * Same as goToShowDetailFragment, but stores no show name.
     */
    fun goToShowDetailsFragment(showId: Int) {
        SharedPreferenceUtility.setShowId(showId.toString())
        val direction =
            HomeFragmentDirections.actionHomeFragmentToShowdetailsFragment()
        direction.showId = showId
        Navigation.findNavController(binding.root).navigate(direction)
    }

    /**
     * The id is both stored in shared preferences and passed in the bundle under eventId.
     */
    fun goToEventdetailsFragment(eventId:String) {
        SharedPreferenceUtility.setEventId(eventId)
        var bundle = Bundle()
        bundle.putString("eventId", eventId)
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_homeFragment_to_showUpcomingEventFragment,bundle)
    }


    /**
     * The section key is the direction's required argument; the category name is set afterwards as
     * the title.
     */
    private fun goToCategoryFragment(homeListData: HomeListData) {
        val direction = HomeFragmentDirections.actionHomeFragmentToCategoryViewFragment(homeListData.key)
        Log.d("homelistdatakey", "${homeListData.key}")
        direction.categoryTitle = homeListData.category_name
        Log.d("homeListdata", "${homeListData.category_name}")
        Navigation.findNavController(binding.root).navigate(direction)
    }

    fun goToMagazineList() {
        val direction =
            HomeFragmentDirections.actionHomeFragmentToMagazineFragment()
        Navigation.findNavController(binding.root).navigate(direction)
    }

    fun gotoPodcastFragment() {
        val direction =
            HomeFragmentDirections.actionHomeFragmentToPodcastFragment()
        Navigation.findNavController(binding.root).navigate(direction)
    }

    private fun goToLiveFragment(){
        if (SharedPreferenceUtility.multi_channels_required == "true") {
            val direction =
                HomeFragmentDirections.actionHomeFragmentToMultipleLiveFragment()
            findNavController(requireView()).navigate(direction)
        } else {
            val direction =
                HomeFragmentDirections.actionHomeFragmentToChannelLivePlayerFragment()
            findNavController(requireView()).navigate(direction)
        }
    }

    /**
     * Called by the swipe gesture; reloads through the same path as onStart.
     */
    override fun onRefresh() {
        loadHomeApi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter stops its banner auto-advance; onStart builds a new one.
        binding.rvCategoriesHomeList.adapter = null
    }

    /**
     * Dismisses the progress dialog if it is still up when the fragment is destroyed, since it was
     * created with this fragment's context.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Prints the back stack count and each entry's name. The full fragment list of the manager
     * holding this fragment is printed once per entry, so a back stack of 3 prints it 3 times.
     */
    fun printFragmentManagerList() {
        // Print the list of fragments in the FragmentManager
        println("printFragmentManagerList ${getFragmentManager()?.getBackStackEntryCount()}")
        val backStackEntryCount: Int ?= getFragmentManager()?.getBackStackEntryCount()
        backStackEntryCount?.let {
            for (i in 0 until it) {
                val backStackEntry: FragmentManager.BackStackEntry? = getFragmentManager()?.getBackStackEntryAt(i)
                println("Fragment in back stack: ${backStackEntry?.getName()}")
                println("Fragment in back stack backStackEntry: ${getFragmentManager()?.getFragments()}")
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun loadNewsDetailsFragment() {
    }

}
