/*
 * Shows one category: a banner image with an uppercase synopsis, a pager of featured shows and a
 * grid of shows, all filled from one server request made with the "key" argument. onViewCreated
 * binds the views, sizes the banner from the screen width, shows a non-cancelable progress dialog
 * and starts the request. On the main thread, a usable reply goes through setupRecyclerview, which
 * builds both adapters, and then through updateShowList or displayErrorLayout, both of which close
 * the dialog. mainActivity is set in onAttach and cleared in onDetach, and it is the context for
 * the dialog, Glide and both adapters. A click in either adapter opens show details through
 * loadShowDetailsFragment, and the sort popup reorders the grid and remembers the choice in
 * currentSortOption.
 */
package com.galvitix.android.ui.category

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.ItemDecorationAlbumColumns
import com.galvitix.android.customviews.TypefacedTextViewRegular
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.customviews.ViewPagerCustomDuration
import com.galvitix.android.models.ShowCategoryDetailsModel
import com.galvitix.android.recyclerview.AnimationItem
import com.galvitix.android.recyclerview.GridRecyclerView
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.explore.CategoryShowList_adapter
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryViewFragment : Fragment() {
    /**
     * Created in onViewCreated with mainActivity as its context and made non-cancelable, so it
     * stays on screen until hideProgressDialog dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    private var rv_video_list: GridRecyclerView? = null
    private lateinit var iv_errorimg: ImageView
    private lateinit var tv_errormsg: TypefacedTextViewRegular
    private var showListAdapter: CategoryShowList_adapter? = null
    private var featuredAdapter: CategoryBannerAdapter? = null
    private var mainActivity: MainActivity? = null
    /**
     * Filled from the key argument in onViewCreated; the text actually shown in tv_title comes
     * from the separate categoryTitle argument.
     */
    private var categorytitle: String = ""
    private var categoryid: String = ""
    private var categoryImage: String? = ""
    private var categorySynopsis: String? = ""
    private var categoryId = ""
    private lateinit var tv_title: TypefacedTextViewSemiBold
    private lateinit var iv_back: ImageView

    /**
     * Both are read from the fragment arguments; key is sent with the request and passed to the
     * grid adapter.
     */
    private var type: String? = ""
    private var key: String? = ""
    private var orientation : String = ""

    private lateinit var iv_banner: ImageView
    private lateinit var tv_synopsis_banner: TextView
    private lateinit var rlbanner: RelativeLayout
    private lateinit var pager: ViewPagerCustomDuration
    private lateinit var cv_banner: ConstraintLayout
    private lateinit var iv_sort: ImageView
    /**
     * Menu item id of the last sort choice, used to set the check marks each time the popup is
     * built; it starts at the default option.
     */
    private var currentSortOption = R.id.action_default

    fun getMainActivity(): MainActivity? {
        return mainActivity
    }

    /**
     * onAttach and onDetach also write this field, so a value set here is replaced on the next
     * attach and cleared on detach.
     */
    fun setMainActivity(mainActivity: MainActivity?) {
        this.mainActivity = mainActivity
    }

    fun getCategorytitle(): String {
        return categorytitle
    }

    fun setCategorytitle(categorytitle: String) {
        this.categorytitle = categorytitle
    }

    fun getCategoryid(): String {
        return categoryid
    }

    fun setCategoryid(categoryid: String) {
        this.categoryid = categoryid
    }

    fun getCategoryImage(): String? {
        return categoryImage
    }

    fun setCategoryImage(categoryImage: String?) {
        this.categoryImage = categoryImage
    }

    fun getCategorySynopsis(): String? {
        return categorySynopsis
    }

    fun setCategorySynopsis(categorySynopsis: String?) {
        this.categorySynopsis = categorySynopsis
    }

    fun getCategoryId(): String {
        return categoryId
    }

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    /**
     * Set in onViewCreated before the request starts, and read by updateShowList, so it is always
     * initialised by the time a reply arrives.
     */
    private lateinit var mSelectedItem: AnimationItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_category_view, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        // mainActivity is already set here because onAttach runs before onViewCreated.
        progressDialog = ProgressDialog(mainActivity, R.style.MyTheme)
        progressDialog!!.setCancelable(false)
        showProgressDialog()
        // Selects the "Slide from bottom" grid layout animation.
        mSelectedItem = animationItems[0]

        tv_title = requireView().findViewById<View>(R.id.tv_title) as TypefacedTextViewSemiBold
        iv_back = requireView().findViewById<View>(R.id.iv_back) as ImageView
        rv_video_list = requireView().findViewById<View>(R.id.rv_video_list) as GridRecyclerView
        iv_errorimg = requireView().findViewById<View>(R.id.iv_errorimg) as ImageView
        tv_errormsg = requireView().findViewById<View>(R.id.tv_errormsg) as TypefacedTextViewRegular
        cv_banner = requireView().findViewById<View>(R.id.cv_banner) as ConstraintLayout
        iv_banner = requireView().findViewById<View>(R.id.iv_banner) as ImageView
        tv_synopsis_banner = requireView().findViewById<View>(R.id.tv_synopsis_banner) as TextView
        pager = requireView().findViewById<View>(R.id.vp_viewpager) as ViewPagerCustomDuration
        rlbanner = requireView().findViewById<View>(R.id.rlbanner) as RelativeLayout
        iv_sort = requireView().findViewById<View>(R.id.iv_sort) as ImageView
        val metrics = DisplayMetrics()
        // Screen size in pixels from the activity's default display, stored for other screens and
        // for the grid adapter's width.
        mainActivity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        SharedPreferenceUtility.setScreenDimensions(width,height)

        SharedPreferenceUtility.setScreenWidth(width)
        // The banner is four sevenths of the screen width; multiplying before dividing keeps
        // precision, e.g. 1080 * 4 / 7 = 617, where 1080 / 7 * 4 would give 616. The `!!` below
        // relies on getScreenWidth returning the value just stored.
        val finalheight = SharedPreferenceUtility.getScreenWidth()?.times(4)?.div(7)

        val params : RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, finalheight!!)
        rlbanner.setLayoutParams(params)

        // tmpKey holds the same argument as key and is used only to derive categoryid and
        // categorytitle below.
        var tmpKey = arguments?.getString("key")
        val title = arguments?.getString("categoryTitle")
        this.type = arguments?.getString("type")
        this.key = arguments?.getString("key")
        Log.d("App logger", "key " + this.key)
        // The request, and with it all later view filling, runs only when a key argument is
        // present.
        if (key != null) {
            getShowByCategoryList(key!!)
        }
        // The categoryTitle argument must be present because of the `!!`; the sort icon appears
        // only for a non-empty title.
        if (title!!.isNotEmpty()) {
            iv_sort.visibility = View.VISIBLE
        } else {
            iv_sort.visibility = View.GONE
        }
        // A key with ';' carries the category id and title at positions 1 and 2
        if (tmpKey != null && !tmpKey.isEmpty()) {
            // dropLastWhile removes trailing empty parts, e.g. "c;12;Drama;" gives [c, 12, Drama],
            // so categoryid becomes "12" and categorytitle "Drama". A key containing ';' must have
            // at least three parts, or the indexing throws.
            val keyParts: List<String> = tmpKey.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            if (tmpKey.contains(";")) {
                categoryid = keyParts.toTypedArray()[1]
                categorytitle = tmpKey.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
            } else {
                // Keys without ';' are cut to 19 characters plus "...", so a 25-character key
                // becomes 22 characters.
                categorytitle = if (tmpKey.length > 19) {
                    tmpKey.substring(0, 19) + "..."
                } else {
                    tmpKey
                }
            }
        } else {
            categorytitle = ""
        }
        tv_title.text = title
        iv_back.setOnClickListener {
            // After detach mainActivity is null, so the back icon then does nothing.
            mainActivity?.onBackPressed()
        }
        iv_sort.setOnClickListener {
            showSortPopUpMenu(iv_sort)
        }
    }

    /**
     * The menu is inflated anew on every click, so the check marks are rebuilt from
     * currentSortOption each time.
     */
    private fun showSortPopUpMenu(view: View) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.inflate(R.menu.sort_popup_menu)

        val menuSortAlphabetical = popupMenu.menu.findItem(R.id.action_sort_alphabetical)
        val menuSortDate = popupMenu.menu.findItem(R.id.action_sort_date)
        val menuDefault = popupMenu.menu.findItem(R.id.action_default)

        // Exactly one item ends up checked while currentSortOption holds one of these three ids.
        menuDefault.isChecked = currentSortOption == R.id.action_default
        menuSortAlphabetical.isChecked = currentSortOption == R.id.action_sort_alphabetical
        menuSortDate.isChecked = currentSortOption == R.id.action_sort_date

        // Routes popup clicks through onOptionsItemSelected, so popup choices and the options menu
        // share one handler and its return value.
        popupMenu.setOnMenuItemClickListener { item ->
            onOptionsItemSelected(item)
        }
        popupMenu.show()
    }

    /**
     * Handles the sort popup items. Until setupRecyclerview has made showListAdapter (a failed
     * load never does), a choice sorts nothing. Each choice is recorded so the popup shows it
     * checked next time.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_default -> {
                showListAdapter?.updatedefault()
                currentSortOption = R.id.action_default
                item.isChecked = true
                return true
            }
            R.id.action_sort_alphabetical -> {
                showListAdapter?.sortDataAlphabetically()
                currentSortOption = R.id.action_sort_alphabetical
                item.isChecked = true
                return true
            }
            R.id.action_sort_date -> {
                showListAdapter?.sortDataByDate()
                currentSortOption = R.id.action_sort_date
                item.isChecked = true
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun showProgressDialog() {
        // Does nothing when the dialog was never created.
        progressDialog?.let {
            progressDialog!!.show()
        }
    }

    fun hideProgressDialog() {
        if (progressDialog != null) {
            // Dismisses only a dialog that is showing, so repeated calls do nothing extra.
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Fetches the category with the stored session values, the fixed platform and version strings,
     * and the given key, and hands a usable reply to the views on the main thread.
     */
    private fun getShowByCategoryList(key: String) {

        val service: ApiClient.UsersService = ApiClient.createBase()
        // GlobalScope is not tied to the fragment's lifecycle, so the reply can arrive after the
        // fragment has left; that is why the main-thread block checks isAdded first.
        GlobalScope.launch(Dispatchers.IO) {
            // suspending request; a network failure or timeout gives no response
            val response = try {
                service.getShowByCategoryList(
                    GlobalAccessUtils.accessToken, SharedPreferenceUtility.getUserId(),
                    SharedPreferenceUtility.getCountryCode(),
                    SharedPreferenceUtility.getPublisher_id(),
                    "android-phone",
                    SharedPreferenceUtility.getAdvertisingId(),
                    SharedPreferenceUtility.getIpAddress(),
                    SharedPreferenceUtility.getChannelId(),
                    "1.0.1",
                    SharedPreferenceUtility.getUserAgent(),
                    key
                )
            } catch (e: Exception) {
                // Any exception from the call turns into a null response and is handled like no
                // reply.
                null
            }

            if (response != null) {
                if (response.isSuccessful) {
                    val categoryResponse = response.body()
                    if (categoryResponse != null) {
                        // View updates must run on the main thread, so all handling of the body
                        // switches to Dispatchers.Main.
                        withContext(Dispatchers.Main) {
                            // Left before the reply (Back, a recreated activity): only the dialog
                            // is closed.
                            if (!isAdded) {
                                hideProgressDialog()
                                return@withContext
                            }
                            // Stored before setupRecyclerview because that method reads it back to
                            // choose the number of grid columns.
                            SharedPreferenceUtility.setCategory_thumbnail_orientation(
                                categoryResponse.data?.orientation
                            )
                            // Must run before updateShowList, which dereferences showListAdapter
                            // with `!!`.
                            setupRecyclerview()
                            if (categoryResponse.data?.banner != null) {
                                // Glide falls back to the category placeholder drawable on error,
                                // shows it while loading, caches automatically and requests a 1920
                                // by 1357 decode size.
                                mainActivity?.let { it1 ->
                                    Glide.with(it1)
                                        .load(categoryResponse.data!!.banner)
                                        .error(
                                            Glide.with(mainActivity!!)
                                                .load(ContextCompat.getDrawable(
                                                    mainActivity!!,
                                                    R.drawable.ic_placeholder_category
                                                ))
                                        )
                                        .apply(RequestOptions.placeholderOf(
                                            R.drawable.ic_placeholder_category))
                                        .apply(RequestOptions.diskCacheStrategyOf(
                                            DiskCacheStrategy.AUTOMATIC))
                                        .apply(RequestOptions.fitCenterTransform())
                                        .apply(RequestOptions.overrideOf(1920,1357))
                                        .into(iv_banner)
                                }
                            } else {
                                // With no banner URL the whole banner area, sized in
                                // onViewCreated, is hidden.
                                rlbanner.visibility = View.GONE
                            }
                            if (categoryResponse.data?.synopsis != null) {
                                // Uppercased in the device's default locale; a null synopsis
                                // clears the text.
                                tv_synopsis_banner.text = categoryResponse.data?.synopsis?.uppercase(Locale.getDefault())
                            } else {
                                tv_synopsis_banner.text = ""
                            }
                            Log.d("detail category",
                                response.body()!!.data.toString())
                            // An empty list shows the "no results" error; when shows is null the
                            // comparison is false and the let is skipped, so neither branch runs.
                            if (categoryResponse.data?.shows?.size == 0) {
                                val errorMsg = getString(R.string.no_results_found)
                                displayErrorLayout(errorMsg)
                            } else {
                                categoryResponse.data?.shows?.let {
                                    updateShowList(it)
                                }
                            }
                        }
                    }
                } else {
                    // On an unsuccessful response, as with no response, only the dialog is
                    // hidden, and the list and error views are left as they were.
                    hideProgressDialog()
                }
            } else {
                hideProgressDialog()
            }
        }
    }

    /**
     * Replaces the grid's items with the list and adds the same list to the banner adapter, then
     * shows the grid and closes the dialog. showListAdapter must already exist, which means
     * setupRecyclerview ran while attached.
     */
    internal fun updateShowList(showModelList: List<ShowCategoryDetailsModel>) {
        showListAdapter!!.clearAll()
        showListAdapter!!.addAll(showModelList)
        featuredAdapter?.addAll(showModelList)
        iv_errorimg.visibility = View.GONE
        tv_errormsg.visibility = View.GONE
        if (rv_video_list != null) {
            rv_video_list!!.visibility = View.VISIBLE
        }
        // runLayoutAnimation below notifies the adapter again and schedules the entry animation
        // for the next layout.
        showListAdapter!!.notifyDataSetChanged()
        featuredAdapter?.notifyDataSetChanged()
        runLayoutAnimation(rv_video_list, mSelectedItem)
        // If the adapter still reports empty after the add, the grid is hidden again.
        if (showListAdapter!!.isEmpty() && rv_video_list != null) {
            rv_video_list!!.visibility = View.GONE
        }
        // A null featuredAdapter gives null here, which is not true, so the banner card stays
        // visible.
        if (featuredAdapter?.isEmpty() == true) {
            cv_banner.visibility = View.GONE
        }

        hideProgressDialog()
    }

    internal fun displayErrorLayout(errorMessage: String?) {
        // Hides the grid and shows the error image and message in its place; the dialog is closed
        // as well.
        if (rv_video_list != null) rv_video_list!!.visibility = View.GONE
        iv_errorimg.visibility = View.VISIBLE
        tv_errormsg.visibility = View.VISIBLE
        tv_errormsg.text = errorMessage
        hideProgressDialog()
    }

    // Sets up the banner pager and the show grid
    internal fun setupRecyclerview() {

        // featuredAdapter stays null while detached, which leaves the pager without an adapter.
        featuredAdapter = mainActivity?.let {
            // The banner click handler reads the clicked item from featuredAdapter by position and
            // opens its show details.
            CategoryBannerAdapter(it, object : CategoryBannerAdapter.itemClickListener {
                override fun onFeaturedBannerItemClicked(pos: Int) {
                    SharedPreferenceUtility.setShowId(featuredAdapter?.getItem(pos)?.show_id.toString())
                    // loadShowDetailsFragment navigates with a bundle it builds itself from
                    // show_id and show_name.
                    val showDetailsBundle = Bundle()
                    showDetailsBundle.putString("show_name", featuredAdapter?.getItem(pos)?.show_name)
                    showDetailsBundle.putString("show_id", featuredAdapter?.getItem(pos)?.show_id.toString())

                    featuredAdapter?.getItem(pos)?.let { bannerItem ->
                        loadShowDetailsFragment(
                            showDetailsBundle,
                            bannerItem.show_id.toString(),
                            featuredAdapter?.getItem(pos)?.show_name,
                            featuredAdapter?.getItem(pos)?.vanity_url
                        )
                    }
                    // Fade animation for the screen change; skipped after detach.
                    mainActivity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            })
        }

        // Setting up the adapter for the ViewPager
        pager.adapter = featuredAdapter

        // Logs pager scrolling
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.v(
                    "PAGERHOME",
                    "onPageScrolled:position-$position,positionOffset-$positionOffset,positionOffsetPixels-$positionOffsetPixels"
                )
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The match is exact and case-sensitive: only "PORTRAIT" gives three columns, and any
        // other stored value gives two.
        if (SharedPreferenceUtility.getCategory_thumbnail_orientation().equals("PORTRAIT", ignoreCase = false)) {
            rv_video_list?.apply {
                val gridLayoutManager = GridLayoutManager(mainActivity, 3)
                layoutManager = gridLayoutManager
            }
            rv_video_list?.addItemDecoration(ItemDecorationAlbumColumns(12, 3))
        } else {
            rv_video_list?.apply {
                val gridLayoutManager = GridLayoutManager(mainActivity, 2)
                layoutManager = gridLayoutManager
            }
            rv_video_list?.addItemDecoration(ItemDecorationAlbumColumns(12, 2))

        }
        // width is null when the fragment is detached, so showListAdapter also stays null and the
        // grid gets no adapter.
        val width = mainActivity?.let { SharedPreferenceUtility.getScreenWidth() }
        // key!! holds because getShowByCategoryList, the only caller path of this method, runs
        // only when key was non-null.
        showListAdapter = width?.let { width ->
            mainActivity?.let { context ->
                CategoryShowList_adapter(
                    context,
                    object : CategoryShowList_adapter.itemClickListener {
                        override fun onItemClicked(pos: Int) {
                            // The grid click handler reads the clicked item by position; the `!!`
                            // on getItem requires pos to map to an item.
                            SharedPreferenceUtility.setShowId(showListAdapter!!.getItem(pos)?.show_id.toString())
                            val showDetailsBundle = Bundle()
                            showDetailsBundle.putString("show_name", showListAdapter!!.getItem(pos)?.show_name)
                            showDetailsBundle.putString("show_id", showListAdapter!!.getItem(pos)?.show_id.toString())

                            loadShowDetailsFragment(
                                showDetailsBundle,
                                showListAdapter!!.getItem(pos)?.show_id.toString(),
                                showListAdapter!!.getItem(pos)?.show_name,
                                showListAdapter!!.getItem(pos)!!.vanity_url
                            )
                            mainActivity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, false, true, width,
                    key!!
                )
            }
        }
        // The grid gets a null adapter when the fragment was detached, since showListAdapter then
        // stays null.
        rv_video_list?.adapter = showListAdapter


    }


    /**
     * Clears the free-video flag, stores the show id and navigates to show details with the show
     * name and a numeric id. show_id must be a decimal integer string, since toInt throws
     * otherwise.
     */
    fun loadShowDetailsFragment(bundle: Bundle, show_id: String, show_name: String?, vanityUrl: String?) {
        SharedPreferenceUtility.setFreeVideo(false)
        SharedPreferenceUtility.setShowId(show_id)
        val showDetailsBundle = Bundle()
        showDetailsBundle.putString("show_name", show_name)
        showDetailsBundle.putInt("showId", show_id.toInt()) // Convert to Int
            // The NavController is looked up from the activity's fragmentContainerView, so the
            // activity must still be available.
            val navController:NavController = Navigation.findNavController(requireActivity(),R.id.fragmentContainerView)
            navController.navigate(R.id.action_categoryViewFragment_to_showDetailsFragment,showDetailsBundle)


    }

    private fun runLayoutAnimation(recyclerView: RecyclerView?, item: AnimationItem) {
        // Requires a non-null recycler view with an adapter already set, because of the `!!` here
        // and below.
        val context = recyclerView!!.context

        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, item.resourceId)
        recyclerView.layoutAnimation = controller
        // Notifying the adapter makes the children lay out again, so the scheduled layout
        // animation plays on the current items.
        recyclerView.adapter!!.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * The getter builds a new array on each access; onViewCreated takes its first entry.
     */
    private val animationItems: Array<AnimationItem>
        get() = arrayOf(
            AnimationItem("Slide from bottom", R.anim.grid_layout_animation_from_bottom),
            AnimationItem("Scale", R.anim.grid_layout_animation_scale),
            AnimationItem("Scale random", R.anim.grid_layout_animation_scale_random)
        )

    override fun onPause() {
        super.onPause()
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (context is Activity) {
            // The host activity must be a MainActivity, or this cast throws.
            mainActivity = context as MainActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is cleared, the callbacks that go through mainActivity?. do nothing after
        // detach.
        mainActivity = null
    }
}
