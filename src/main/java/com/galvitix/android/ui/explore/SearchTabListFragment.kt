/*
 * Shows a list of search results in a grid, or a "no result" layout when the list is empty, and
 * opens the right screen when a result is tapped. The newInstance factory puts the result type, a
 * category name and the list into the fragment arguments, and onViewCreated reads them back. The
 * column count comes from the type and from the saved thumbnail orientation. Taps are routed by
 * each item's type string: to a navigation action, the magazine dialog, the video player or a
 * login prompt for guests. mainActivity is set in onAttach and must be present when the view is
 * created, or no adapter is built.
 */
package com.galvitix.android.ui.explore

import android.app.Activity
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
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.ItemDecorationAlbumColumns
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.customviews.MagazineDownloadDialog
import com.galvitix.android.databinding.FragmentExploreTabShowsBinding
import com.galvitix.android.models.Shows
import com.galvitix.android.recyclerview.GridRecyclerView
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.models.HomeListShow
import java.util.Objects

class SearchTabListFragment(): Fragment(){

    private lateinit var binding: FragmentExploreTabShowsBinding
    var mainActivity: MainActivity? = null
    /**
     * Looked up with findViewById in onViewCreated rather than taken from the binding, so it stays
     * null until the view exists.
     */
    private var rv_search_result_show: GridRecyclerView? = null
    private var magazineAlertDialog: MagazineDownloadDialog? = null
    private var ll_no_result_found: LinearLayout? = null
    /**
     * Replaced in onViewCreated by the list from the arguments. The click handler indexes it by
     * adapter position, so its order must match the adapter's contents.
     */
    private var showList = mutableListOf<Shows>()
    private var searchShowVideoAdapter: SearchAdapterVideos? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreTabShowsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        // By onViewCreated the fragment's view is set, so this.view is non-null here. The cast
        // throws if the layout has no view with this id.
        rv_search_result_show = this.view?.findViewById<GridRecyclerView>(R.id.rv_search_result_show) as GridRecyclerView
        ll_no_result_found = this.view?.findViewById<LinearLayout>(R.id.ll_no_result_found) as LinearLayout
        // The arguments and the list must both be present; if either is missing, the !! throws
        // NullPointerException.
        showList = arguments?.getParcelableArrayList(ARG_SHOWS_LIST)!!

        Log.e("SHOWLIST", showList.toString())

        // With an empty list the recycler gets no layout manager or adapter; only the "no result"
        // layout is shown.
        if(showList.isNotEmpty()) {
            ll_no_result_found!!.visibility = View.GONE
            // PODCAST results always use 2 columns. Other types use 3 only when
            // thumbnail_orientation is exactly "PORTRAIT", because the match is case-sensitive;
            // for example, "portrait" or "LANDSCAPE" gives 2.
            if (arguments?.getString(ARG_TYPE) == "PODCAST"){
                rv_search_result_show?.apply {
                    layoutManager = GridLayoutManager(TemplateApplication.currentContext, 2)
                    // The second argument matches the span count on the line above. Keep the two
                    // in step when you change the column count.
                    addItemDecoration(ItemDecorationAlbumColumns(7, 2))
                }
            }
            else {
                if (SharedPreferenceUtility.thumbnail_orientation.equals(
                        "PORTRAIT",
                        ignoreCase = false
                    )
                ) {
                    rv_search_result_show?.apply {
                        layoutManager = GridLayoutManager(TemplateApplication.currentContext, 3)
                        addItemDecoration(ItemDecorationAlbumColumns(7, 3))
                    }
                } else {
                    rv_search_result_show?.apply {
                        layoutManager = GridLayoutManager(TemplateApplication.currentContext, 2)
                        addItemDecoration(ItemDecorationAlbumColumns(7, 2))
                    }
                }
            }
            // mainActivity is assigned in onAttach and cleared in onDetach, so it is only
            // non-null while the fragment is attached to a MainActivity.
            searchShowVideoAdapter = mainActivity?.let {
                SearchAdapterVideos(it,
                    object: SearchAdapterVideos.itemClickListener {
                        override fun onSearchShowVideoItemClicked(adapterPosition: Int) {
                            // Each case reads showList[adapterPosition], which works because the
                            // adapter was filled from showList in the same order.
                            when (showList[adapterPosition].type) {
                                //on Search Live Event is clicked
                                "LIVE_EVENT", "UPCOMING_EVENT" -> {
                                    val bundle = Bundle()
                                    bundle.putString("eventId",showList[adapterPosition].event_id.toString())
                                    Navigation.findNavController(
                                        requireActivity(),R.id.fragmentContainerView)
                                        .navigate(R.id.action_searchtab_to_showUpcomingEventFragment,
                                            bundle)
                                }

                                //on Search event is clicked
                                "EVENT" -> {

                                    val bundle = Bundle()
                                    bundle.putString("eventId",showList[adapterPosition].event_id.toString())
                                    Navigation.findNavController(
                                        requireActivity(),R.id.fragmentContainerView)
                                        .navigate(R.id.action_searchtab_to_upcomingEventFragment,
                                            bundle)
                                }

                                "PODCAST" -> {
                                    val bundle = Bundle()
                                    // The same orientation test as the column layout picks the
                                    // image: portrait passes the full logo, any other value passes
                                    // logoThumb.
                                    if (SharedPreferenceUtility.thumbnail_orientation.equals(
                                            "PORTRAIT",
                                            ignoreCase = false
                                        )
                                    ) {
                                        bundle.putString(
                                            "show_name", showList[adapterPosition].showName)
                                        bundle.putString("Url", showList[adapterPosition].url)
                                        bundle.putString("Image", showList[adapterPosition].logo)
                                        bundle.putString("description", showList[adapterPosition].description)
                                    } else {
                                        bundle.putString(
                                            "show_name", showList[adapterPosition].showName)
                                        bundle.putString("Url", showList[adapterPosition].url)
                                        bundle.putString("Image", showList[adapterPosition].logoThumb)
                                        bundle.putString("description", showList[adapterPosition].description)
                                    }
                                    Navigation.findNavController(
                                        requireActivity(), R.id.fragmentContainerView)
                                        .navigate(
                                            R.id.action_searchtab_to_podcastPlayerFragment,
                                            bundle
                                        )
                                }

                                "LIVE" -> {
                                    goToLivePlayerFragment()
                                }

                                "FASTCHANNEL" -> {
                                    goToMultiChannelLiveFragment(adapterPosition)
                                }

                                "MAGAZINE" -> {
                                    showMagazineDialog(showList[adapterPosition], 0)
                                }

                                "VIDEO" -> {
                                    // The item is read from the adapter rather than from showList.
                                    // Both hold the same item, since the adapter is loaded from
                                    // showList below.
                                    val video_id = searchShowVideoAdapter!!.getItem(adapterPosition).video_id

                                    val showname = searchShowVideoAdapter!!.getItem(adapterPosition).showName
                                    // The show name and video id are saved before the guest check,
                                    // so guests also record the tapped video.
                                    SharedPreferenceUtility.setVideoDetails(showname,video_id)
                                    val bundle = Bundle()
                                    if (video_id != null) {
                                        bundle.putInt("video_details", video_id)
                                    }
                                    // The !! throws if the guest flag was never set. Guests get
                                    // the login prompt instead of the player.
                                    if (SharedPreferenceUtility.guest!!) {
                                        showLoginOrRegisterAlert("Please Login or Register to continue . ")
                                    } else {
                                        goToVideoPlayerScreen(searchShowVideoAdapter?.getItem(adapterPosition))
                                    }
                                    // The fade transition is requested here and again after the
                                    // when block, which runs for every type.
                                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                }

                                "NEWS" -> {
                                    val bundle = Bundle()
                                    bundle.putString("show_name", showList[adapterPosition].showName)
                                    bundle.putString(
                                        "show_id",
                                        showList[adapterPosition].news_id.toString()
                                    )
                                    Navigation.findNavController(
                                        requireActivity(), R.id.fragmentContainerView
                                    )
                                        .navigate(
                                            R.id.action_searchtab_to_showNewsDetailsFragment,
                                            bundle
                                        )
                                }

                                "SCHEDULE" -> {

                                }
                                else -> {
                                    // Any type not listed above is treated as a show. Its showId
                                    // must be non-null, or the !! throws.
                                    val showId = showList[adapterPosition].showId
                                    goToShowDetailsFragment(showId!!)
                                }
                            }
                            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    },
                    SharedPreferenceUtility.screenWidth!!
                )
            }
            // This needs the fragment to be attached to a MainActivity. Otherwise
            // searchShowVideoAdapter is null and the !! on notifyDataSetChanged throws.
            rv_search_result_show!!.adapter = searchShowVideoAdapter
            // Clearing before adding makes the adapter hold exactly showList, which keeps adapter
            // positions aligned with the showList indexing in the click handler.
            searchShowVideoAdapter?.clearAll()
            searchShowVideoAdapter?.addAll(showList)
            searchShowVideoAdapter!!.notifyDataSetChanged()

        }
        else
        {
            ll_no_result_found!!.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the generated Explore directions with the item's video_id. It throws if the show or its
     * video_id is null.
     */
    private fun goToVideoPlayerScreen(show: Shows?){
        var action = ExploreFragmentDirections.actionExploreFragmentToVideoPlayerFragment()
        action.setVideoId(show?.video_id!!)
        Navigation.findNavController(requireView()).navigate(action)
    }


    /**
     * Builds a dialog for one magazine item, with two callbacks. The download callback opens the
     * item's url in an external browser, and the login callback shows the login/register alert.
     * The only caller passes 0 as nestedPosition.
     */
    private fun showMagazineDialog(listshow: Shows, nestedPosition:Int) {
        val click: MagazineDownloadDialog.OnDownloadClick = object : MagazineDownloadDialog.OnDownloadClick {
            override fun onDownloadButtonClick(homelistshow: HomeListShow) {
                val browserIntent =
                    Intent()
                browserIntent.action = Intent.ACTION_VIEW
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // The url comes from the HomeListShow the dialog hands back, not directly from
                // listshow.
                browserIntent.data = Uri.parse(homelistshow.url)
                startActivity(browserIntent)
            }
        }

        // The Boolean argument is ignored; every call shows the same alert.
        val loginFunctionality = { isLogin: Boolean ->
            showLoginOrRegisterAlert("Please Login or Register to use this feature.")
        }


        magazineAlertDialog = MagazineDownloadDialog(
            activity!!,
            null,
            listshow,
            null,
            nestedPosition,
            click,
            loginFunctionality
        )

        magazineAlertDialog?.isCancelable = true
        // The dialog is shown only when mainActivity and its supportFragmentManager are non-null.
        // It is still shown through this fragment's own FragmentManager.
        mainActivity?.supportFragmentManager?.let {
            magazineAlertDialog?.show(requireFragmentManager(), magazineAlertDialog!!.tag)
        }
    }

    //Go to Login screen
    private fun goToLoginScreen() {
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
            .navigate(R.id.action_searchtab_to_loginFragment)
    }

    //Display alert dialog that you have to login to view that content and navigate to login in page
    private fun showLoginOrRegisterAlert(message:String) {

        // The negative callback dismisses any open magazine dialog and then navigates to the login
        // screen. The neutral callback does nothing.
        var loginRegisterAlert = LoginRegisterAlert(requireActivity(), message,
            "Ok","Cancel",

            object : LoginRegisterAlert.OnLoginRegisterUserNegative {
                override fun onLoginRegisterNegativeClick() {
                    magazineAlertDialog?.dismiss()
                    goToLoginScreen()

                }
            },
            object : LoginRegisterAlert.OnLoginRegisterUserNeutral {
                override fun onLoginRegisterNeutralClick() {
                    //DO NOTHING
                }
            },
            true
        )

        // Sets a transparent window background, so only the alert's own layout is drawn.
        Objects.requireNonNull(loginRegisterAlert.getWindow())?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loginRegisterAlert.setCancelable(true)
        loginRegisterAlert.show()
    }

    private fun goToLivePlayerFragment(){
        val action = ExploreFragmentDirections.actionSearchtabLivePlayerFragment()
        Navigation.findNavController(requireView()).navigate(action)
    }

    private fun goToMultiChannelLiveFragment(adapterPosition: Int)
    {
        val bundle = Bundle()
        // The channel id must be non-null, or the !! throws before navigating.
        bundle.putInt("channelid",showList[adapterPosition].channel_id!!)
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigate(
            R.id.action_searchtab_multilivefragment, bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any Activity context is cast to MainActivity, so hosting this fragment in another
        // Activity throws ClassCastException.
        if ((context is Activity))
            mainActivity = context as MainActivity

    }

    /**
     * Saves the id as a string in shared preferences, then passes it as an Int through the
     * generated navigation action.
     */
    fun goToShowDetailsFragment(showId: Int){
        SharedPreferenceUtility.setShowId(showId.toString())
        val action = ExploreFragmentDirections.actionSearchtabToShowdetailsFragment()
        action.setShowId(showId)
        Navigation.findNavController(requireView()).navigate(action)
    }

    /**
     * Throws if shows or its showId is null, since the id is unwrapped with !!.
     */
    private fun goToShowDetailScreen(shows: Shows?)
    {
        val action = ExploreFragmentDirections.actionExploreFragmentToShowDetailsFragment()
        val showId = shows?.showId
        action.setShowId(showId!!)
        Navigation.findNavController(requireView()).navigate(action)
    }

    override fun onDetach() {
        super.onDetach()
        mainActivity = null
    }

    companion object {
        var searchResultType = ""
        private const val ARG_SHOWS_LIST = "arg_shows_list"
        private const val ARG_CATEGORY_NAME = "arg_category_name"
        private const val ARG_TYPE = "arg_type"

        /**
         * State goes into the arguments because Android recreates fragments with the no-argument
         * constructor and restores only their arguments.
         */
        fun newInstance(
            type: String,
            categoryname: String,
            showList: MutableList<Shows>
        ): SearchTabListFragment {
            val fragment = SearchTabListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_NAME, categoryname)
                    putString(ARG_TYPE, type)
                    // On the JVM, Kotlin's mutableListOf returns an ArrayList, so the cast
                    // succeeds for such lists. For any other MutableList the cast yields null, so
                    // no list is stored and the !! in onViewCreated throws.
                    putParcelableArrayList(ARG_SHOWS_LIST, showList as? ArrayList<Shows>)
                }
            }
            // searchResultType lives in the companion object, so it holds the most recent type.
            // Each tab reads its own type, for its column layout, from its arguments.
            searchResultType = type
            return fragment
        }


    }


}
