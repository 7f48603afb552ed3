/*
 * Shows the videos held in TemplateApplication.videoList as a grid, or a no-result layout when
 * that list is empty. onViewCreated picks the column count from the stored thumbnail orientation,
 * builds a SearchAdapterVideos through the MainActivity captured in onAttach, and fills it.
 * Tapping a video stores its show name and id in SharedPreferenceUtility. A guest then gets a
 * login-or-register dialog whose negative button navigates to login; anyone else goes straight to
 * the video player through ExploreFragmentDirections.
 */
package com.galvitix.android.ui.explore

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.ItemDecorationAlbumColumns
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.models.Shows
import com.galvitix.android.recyclerview.GridRecyclerView
import com.galvitix.android.ui.MainActivity

import java.util.Objects

class TabVideoListFragment : Fragment(){
    private var rv_search_result_videos: GridRecyclerView? = null
    private var ll_no_result_found: LinearLayout? = null
    private var searchShowVideoAdapter: SearchAdapterVideos? = null


    var mainActivity: MainActivity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_explore_tab_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireActivity throws if the fragment is not attached, and the cast fails unless the
        // host is MainActivity.
        val activity = requireActivity() as MainActivity
        activity.makeHometoolbarBarGone()

        // getView() is non-null here because onCreateView returned the inflated layout.
        rv_search_result_videos = getView()?.findViewById<View>(R.id.rv_search_result_video) as GridRecyclerView
        ll_no_result_found = getView()?.findViewById<View>(R.id.ll_no_result_found) as LinearLayout
        // The list is read once per view creation, so later changes to
        // TemplateApplication.videoList only appear when the view is rebuilt.
        val result: List<Shows> = TemplateApplication.videoList
        Log.e("VIDEOLIST",""+ result.toString())
        if (result.size>0) {
            ll_no_result_found!!.setVisibility(View.GONE)
            // "PORTRAIT" gives three columns, and any other stored value gives two.
            if (SharedPreferenceUtility.thumbnail_orientation.equals("PORTRAIT")) {
                if (rv_search_result_videos != null) {
                    rv_search_result_videos!!.setLayoutManager(GridLayoutManager(TemplateApplication.currentContext, 3))
                }
                if (rv_search_result_videos != null) {
                    // The second argument matches the grid's span count, here 3.
                    rv_search_result_videos!!.addItemDecoration(
                        ItemDecorationAlbumColumns(
                            7, 3
                        )
                    )
                }
            } else {
                if (rv_search_result_videos != null) {
                    rv_search_result_videos!!.setLayoutManager(GridLayoutManager(TemplateApplication.currentContext, 2))
                }
                // Same decoration as the portrait branch, but for the two-column grid.
                if (rv_search_result_videos != null) {
                    rv_search_result_videos!!.addItemDecoration(
                        ItemDecorationAlbumColumns(
                            7, 2
                        )
                    )
                }
            }
            // mainActivity is set in onAttach, which runs before onViewCreated. It is null only
            // after onDetach.
            searchShowVideoAdapter = if (mainActivity != null) {
                SearchAdapterVideos(mainActivity!!, object : SearchAdapterVideos.itemClickListener {
                    override
                    fun onSearchShowVideoItemClicked(adapterPosition: Int) {
                        // The item is looked up when the tap happens, so the position refers to
                        // the adapter's current contents.
                        val video_id = searchShowVideoAdapter!!.getItem(adapterPosition).video_id
                        // The details are stored before the guest check, so they are saved even
                        // when the user is only shown the login prompt.
                        SharedPreferenceUtility.setVideoDetails(
                            searchShowVideoAdapter!!.getItem(adapterPosition).showName,
                            video_id
                        )
                        val bundle = Bundle()
                        if (video_id != null) {
                            bundle.putInt("video_details", video_id)
                        }
                        // The guest flag is the only thing deciding between the login prompt and
                        // the player.
                        if (SharedPreferenceUtility.guest!!) showLoginOrRegisterAlert("videoplayer") else goToVideoPlayerScreen(
                            searchShowVideoAdapter?.getItem(adapterPosition)
                        )
                        getActivity()?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }, SharedPreferenceUtility.screenWidth!!
                )
            } else {
                null
            }

            // The adapter is attached before it is filled, then cleared and refilled with the
            // whole list, and notifyDataSetChanged redraws the grid.
            rv_search_result_videos!!.adapter = searchShowVideoAdapter
            searchShowVideoAdapter?.clearAll()
            searchShowVideoAdapter?.addAll(result)
            searchShowVideoAdapter!!.notifyDataSetChanged()

        } else {
            // With an empty list no layout manager or adapter is set, and only the no-result
            // layout shows.
            ll_no_result_found!!.setVisibility(View.VISIBLE)


        }

    }

    /**
     * Navigates through the controller found from this fragment's view. The `!!` throws if the
     * show or its video_id is null.
     */
    private fun goToVideoPlayerScreen(show: Shows?) {
       val action = ExploreFragmentDirections.actionExploreFragmentToVideoPlayerFragment()
        action.videoId = show?.video_id!!
        Navigation.findNavController(requireView()).navigate(action)
    }
    /**
     * The dialog is built on TemplateApplication.currentContext, so that context must currently be
     * an Activity. The negative button leads to login and the neutral button only dismisses.
     */
    private fun showLoginOrRegisterAlert(from: String) {
        val loginRegisterAlert = LoginRegisterAlert(
            TemplateApplication.currentContext as Activity,
            "Please Login or Register to continue.",
            "Ok",
            "Cancel",
            object : LoginRegisterAlert.OnLoginRegisterUserNegative {
                override fun onLoginRegisterNegativeClick() {
                    goToLoginScreen(from)
                }
            },
            object : LoginRegisterAlert.OnLoginRegisterUserNeutral {
                override fun onLoginRegisterNeutralClick() {}
            },
            true
        )
        // Objects.requireNonNull throws if the dialog has no window. The transparent background
        // leaves only the dialog's own layout drawn.
        Objects.requireNonNull(loginRegisterAlert.window)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loginRegisterAlert.setCancelable(true)
        loginRegisterAlert.show()
    }

    private fun goToLoginScreen(from: String) {
        // The controller is looked up by the activity's container id rather than from this
        // fragment's view.
        val navController: NavController =
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        navController.navigate(R.id.action_exploreFragment_to_loginFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Any Activity host is cast to MainActivity, which throws ClassCastException for a
            // different activity class.
            mainActivity = context as MainActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the fragment holding the activity after detach.
        mainActivity = null
    }
}
