/*
 * Shows a three-column grid of languages fetched from the server, then saves the user's pick both
 * locally and through an update request before moving on. On view creation it shows a blocking
 * progress dialog, reads the navigation arguments, starts a session-token request that can store a
 * server-side language id, and then builds the adapter and loads the list. The list reply hides
 * the dialog and, when it carries a non-empty data list, goes to updateLanguage, which fills the
 * adapter and replays a layout animation. A tap stores the chosen id and, when that id is in the
 * application-wide language list, sends the update; a successful reply lets goToHomeFragment pick
 * a destination from the guest flag and pageContext. Network calls run in GlobalScope coroutines
 * on the IO dispatcher, and UI work is switched back to the main dispatcher.
 */
package com.galvitix.android.ui.language_selection

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.ItemDecorationAlbumColumns
import com.galvitix.android.recyclerview.AnimationItem
import com.galvitix.android.recyclerview.GridRecyclerView
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.language_selection.adapter.LanguageSelectionViewAdapter
import com.galvitix.android.ui.language_selection.model.Languages
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageSelectionFragment : Fragment() {

    var title: String? = ""
    var rv_language_list: GridRecyclerView? = null
    private var squareViewAdapter: LanguageSelectionViewAdapter? = null
    private var mSelectedItem: AnimationItem? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Chooses the branch in goToHomeFragment: "Upcoming_event" and "VideoPlayer" lead to the video
     * player, and any other value, including the empty default, leads home.
     */
    var pageContext: String = ""
    /**
     * Kept as text and converted with toInt only in the player branches of goToHomeFragment, so it
     * must hold digits whenever pageContext selects one of them.
     */
    var videoId: String = ""
    var videoTitle: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("SignIntolanguage selection","language selection")
        return inflater.inflate(R.layout.fragment_language_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("SignIntolanguage selection","language selection")
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        // The dialog can't be cancelled, so the screen stays blocked until loadLanguageList or
        // updateLanguage hides it.
        progressDialog = ProgressDialog(requireContext(), R.style.MyTheme)
        progressDialog!!.setCancelable(false)
        showProgressDialog()

        if (arguments != null) {
            // getString gives null for a missing key, and toString on that null gives the text
            // "null". That text matches neither context value, so a missing PageContext leads to
            // the home branch.
            pageContext = requireArguments().getString("PageContext").toString()
            videoId = requireArguments().getString("videoId").toString()
            videoTitle = requireArguments().getString("videoTitle").toString()
        }

        // Entry 0 is the slide-from-bottom animation that updateLanguage replays on the grid.
        mSelectedItem = getAnimationItems()[0]
        rv_language_list = view.findViewById(R.id.rv_language_list)
        // Both calls launch coroutines that don't wait for each other, so the stored session
        // language id may be written before or after the list arrives.
        getSessionToken()
        setupRecyclerview()
    }

    private fun getSessionToken() {
        // The stored FCM token must be non-null here, because !! throws before any request is
        // made; only its length is logged.
        val refreshToken =
            SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", "token length: ${refreshToken.length}")

        val sessionTokenService = ApiClient.token()
        GlobalScope.launch(Dispatchers.IO) {
            // Preferences are read inside the coroutine, so the request uses the values present
            // when it runs, not when it was launched.
            val fcmToken: String? = SharedPreferenceUtility.fcmToken
            val userId: Int? = SharedPreferenceUtility.userId
            val country_code: String? = SharedPreferenceUtility.countryCode
            val publisher_id: String? = SharedPreferenceUtility.publisher_id
            val ad_id: String? = SharedPreferenceUtility.advertisingId
            val ipAddress: String? = SharedPreferenceUtility.ipAddress
            val channel_code: String? = SharedPreferenceUtility.channelId
            val appversion = "1.0.1"
            val userAgent: String? = SharedPreferenceUtility.userAgent
            val response = sessionTokenService.getSessionToken(
                "tveioneandroid",
                "com.galvitix.android",
                fcmToken,
                userId,
                country_code,
                publisher_id,
                "android-phone",
                ad_id,
                ipAddress,
                channel_code,
                appversion,
                userAgent
            )
            // The safe call treats a null response the same as a failed one: nothing is stored.
            if (response?.isSuccessful == true) {
                val sessionToken = response.body()
                if (sessionToken != null) {
                    if (sessionToken.language_id != null) {
                        val id: String? = sessionToken.language_id
                        // The id arrives as text and is stored as an Int, so "5" becomes 5.
                        SharedPreferenceUtility.selected_language_id = id?.toInt()
                    }
                }
            }
        }
    }

    private fun setupRecyclerview() {

        // Three columns per row.
        rv_language_list?.layoutManager = GridLayoutManager(TemplateApplication.currentContext, 3)

        rv_language_list?.addItemDecoration(ItemDecorationAlbumColumns(7, 3))
        // The adapter is built only when TemplateApplication.currentContext is non-null; otherwise
        // squareViewAdapter stays null and the grid gets no adapter.
        squareViewAdapter =
            TemplateApplication.currentContext?.let { LanguageSelectionViewAdapter(it, object :
                LanguageSelectionViewAdapter.itemClickListenerForLanguage {
                    override fun onLanguageItemClickedForSquareView(position: Int) {
                        TemplateApplication.redirect = ""
                        // The listener reads the item back from the adapter by position, so the
                        // position must be inside the list that updateLanguage loaded.
                        changeLanguage(squareViewAdapter?.getItem(position))
                        squareViewAdapter?.notifyDataSetChanged()
                    }
                }, true) }

        rv_language_list?.adapter = squareViewAdapter

        // Started after the adapter is attached, so updateLanguage finds squareViewAdapter already
        // set.
        loadLanguageList()
    }

    private fun loadLanguageList() {

        val refreshToken =
            SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", "token length: ${refreshToken.length}")

        val userService = ApiClient.createBase()
        GlobalScope.launch(Dispatchers.IO) {
            // This call sends the access token from GlobalAccessUtils, whereas getSessionToken
            // sends the FCM token.
            val token: String? = GlobalAccessUtils.getAccessToken()
            val userId: Int? = SharedPreferenceUtility.userId
            val country_code: String? = SharedPreferenceUtility.countryCode
            val publisher_id: String? = SharedPreferenceUtility.publisher_id
            val ad_id: String? = SharedPreferenceUtility.advertisingId
            val ipAddress: String? = SharedPreferenceUtility.ipAddress
            val channel_code: String? = SharedPreferenceUtility.channelId
            val appversion = "1.0.1"
            val userAgent: String? = SharedPreferenceUtility.userAgent
            val response = userService.getLanguageList(token,userId,country_code,publisher_id,"android-phone",ad_id,ipAddress,channel_code,appversion,userAgent)
            // The dialog is hidden as soon as the call returns, whether or not it succeeded.
            withContext(Dispatchers.Main) { hideProgressDialog() }
            if (response?.isSuccessful == true) {
                val languagelist = response.body()
                if (languagelist != null) {
                    withContext(Dispatchers.Main) {
                        // An empty list skips updateLanguage, and so does a null data list,
                        // because let does nothing on null.
                        if (languagelist.data?.size != 0) {
                            languagelist.data?.let { updateLanguage(it) }
                        }
                    }
                }
            }
        }

    }

    /**
     * Must run on the main thread because it touches views. It stores the list application-wide,
     * which changeLanguage later searches, and it clears the adapter before adding, so a repeated
     * load replaces the items instead of duplicating them.
     */
    fun updateLanguage(languages: ArrayList<Languages>) {
        hideProgressDialog()
        TemplateApplication.setlanguages(languages)
        rv_language_list!!.visibility = View.VISIBLE
        squareViewAdapter!!.clearAll()
        squareViewAdapter!!.addAll(languages)
        runLayoutAnimation(rv_language_list as RecyclerView, mSelectedItem)
        squareViewAdapter!!.notifyDataSetChanged()
    }

    private fun runLayoutAnimation(recyclerView: RecyclerView, item: AnimationItem?) {
        val context = recyclerView.context
        // A null item clears any layout animation instead of loading one.
        val controller: LayoutAnimationController? = if (item != null) AnimationUtils.loadLayoutAnimation(context, item.resourceId) else null
        recyclerView.layoutAnimation = controller
        recyclerView.adapter!!.notifyDataSetChanged()

        // The adapter is notified first, so the scheduled animation plays over the newly bound
        // items on the next layout pass.
        recyclerView.scheduleLayoutAnimation()
    }

    private fun languageUpdate(value: Int?) {
        val refreshToken =
            SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", "token length: ${refreshToken.length}")

        // For a value of 5 the body is {"language_id":5}.
        val jsonObject = JsonObject()
        jsonObject.addProperty("language_id", value)

        val usersService = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            val token: String? = GlobalAccessUtils.getAccessToken()
            val userId: Int? = SharedPreferenceUtility.userId
            val country_code: String? = SharedPreferenceUtility.countryCode
            val publisher_id: String? = SharedPreferenceUtility.publisher_id
            val ad_id: String? = SharedPreferenceUtility.advertisingId
            val ipAddress: String? = SharedPreferenceUtility.ipAddress
            val channel_code: String? = SharedPreferenceUtility.channelId
            val appversion = "1.0.1"
            val response = usersService.updateLanguage(
                token,
                userId,country_code,publisher_id,"android-phone",ad_id,ipAddress,channel_code,appversion,jsonObject)
            if (response?.isSuccessful == true) {
                Log.d("Language updation", response.toString())
                val updateResult = response.body()
                if (updateResult != null) {
                    withContext(Dispatchers.Main) {
                        Log.d("Language updation", updateResult.toString())

                        // isAdded stops navigation when the fragment was detached while the
                        // request was in flight.
                        if (updateResult.success == true && isAdded) {

                            goToHomeFragment()
                        }
                    }
                }
            }
        }
    }

    fun goToHomeFragment(){

        // Only an explicit true counts as guest; null and false both take the pageContext
        // branches.
        if(SharedPreferenceUtility.guest != true) {

            // The "Upcoming_event" and "VideoPlayer" branches run identical code, passing videoId
            // as an Int and videoTitle on to the player.
            if ((pageContext == "Upcoming_event")) {
                val bundle = Bundle()
                bundle.putInt("videoId",videoId.toInt())
                bundle.putString("videoTitle",videoTitle)
                val controller: NavController = Navigation.findNavController(
                    requireActivity(), R.id.fragmentContainerView
                )
                controller.navigate(R.id.action_languageSelectionFragment_to_videoPlayerFragment,bundle)
                // After navigating, the back stack is popped down to and including loginFragment.
                controller.popBackStack(R.id.loginFragment, true)
            } else if ((pageContext == "VideoPlayer")) {
                val bundle = Bundle()
                bundle.putInt("videoId",videoId.toInt())
                bundle.putString("videoTitle",videoTitle)
                val controller: NavController = Navigation.findNavController(
                    requireActivity(), R.id.fragmentContainerView
                )
                controller.navigate(R.id.action_languageSelectionFragment_to_videoPlayerFragment,bundle)
                controller.popBackStack(R.id.loginFragment, true)
            }else{
                if (isAdded) {
                    Navigation.findNavController(
                        requireActivity(), R.id.fragmentContainerView
                    ).navigate(R.id.action_languageSelectionFragment_to_homeFragment)
                    (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                }
            }

         } else{
            // Guests always go home, whatever pageContext holds.
            if (isAdded) {
                Navigation.findNavController(
                    requireActivity(), R.id.fragmentContainerView
                ).navigate(R.id.action_languageSelectionFragment_to_homeFragment)
                (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                (requireActivity() as MainActivity).refreshBottomNavigationMenu()
            }
        }
    }


    /**
     * The id is stored locally before the list is checked, so it persists even if no update is
     * sent. Each entry whose id matches sends its own request: an id listed twice sends two, and
     * an id not in the list sends none. getlanguages() must be non-null, which holds once
     * updateLanguage has run.
     */
    private fun changeLanguage(value: Languages?) {
        SharedPreferenceUtility.selected_language_id = value?.languageId
        for (i in TemplateApplication.getlanguages()!!) {
            if (i.languageId == value?.languageId) {
                languageUpdate(value?.languageId)
            }
        }
    }

    /**
     * Shows nothing if the dialog hasn't been created yet; onViewCreated creates it before the
     * first call.
     */
    fun showProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    fun hideProgressDialog() {
        if (progressDialog != null) {
            // Checking isShowing lets this be called twice, once in loadLanguageList and once in
            // updateLanguage, without dismissing a dialog that is already hidden.
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Builds a fresh array on each call; onViewCreated reads only entry 0.
     */
    private fun getAnimationItems(): Array<AnimationItem> {
        return arrayOf(
            AnimationItem("Slide from bottom", R.anim.grid_layout_animation_from_bottom),
            AnimationItem("Scale", R.anim.grid_layout_animation_scale),
            AnimationItem("Scale random", R.anim.grid_layout_animation_scale_random)
        )
    }


}
