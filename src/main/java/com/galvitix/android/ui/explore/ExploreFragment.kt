/*
 * Runs an explore screen that switches between a genre grid, a short list of stored recent
 * searches and network search results, all driven from one text field. onViewCreated binds the
 * views and wires focus, keyboard, text and click listeners; when the fragment is opened with
 * arguments, searchPassedTag does its own result-grid setup and searches the passed tag at once.
 * Searches go through loadShowSearchResult, whose reply is used only if the field still holds the
 * searched text, and updateShowDataList then fills either a tabbed pager or a grid before the
 * keyword is saved. No single field records which panel is showing: the loading, result,
 * suggestion and genre methods each set the panels, spinner and message visibility themselves, so
 * the last one to run decides what the user sees. Recent searches need mainActivity, which
 * onAttach sets and onDetach clears.
 */
package com.galvitix.android.ui.explore

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.ItemDecorationAlbumColumns
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.customviews.TypefacedTextViewLight
import com.galvitix.android.customviews.TypefacedTextViewRegular
import com.galvitix.android.models.CategoryModel
import com.galvitix.android.models.SearchShowKeyWordModel
import com.galvitix.android.models.SearchShowModel
import com.galvitix.android.models.ShowSearchModel
import com.galvitix.android.recyclerview.GridRecyclerView
import com.galvitix.android.roomController.RoomShowSearchModel
import com.galvitix.android.roomController.RoomShowSearchRepository
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.webservice.ApiClient
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExploreFragment : Fragment() {
    /**
     * Tag from the "videotag" argument; it is written into the search field and searched as soon
     * as the view is set up.
     */
    var searchkey :String ="";
    /**
     * Read from the "type" argument in the same step as searchkey.
     */
    var type:String ="";
    /**
     * The host activity while attached, null otherwise.
     */
    var mainActivity: MainActivity? = null
    private var timer: Timer? = null
    /**
     * Grid adapter for results that carry no type; it is built either in onViewCreated or in
     * searchPassedTag, and its click listener looks items up through this same field.
     */
    private var searchShowVideoAdapter: SearchShowVideoAdapter? = null
    /**
     * Recent-search adapter; each emission of the stored searches replaces it with a new one
     * holding at most three entries.
     */
    private var exploreRecentSearchesAdapter: ExploreRecentSearchesAdapter? = null
    /**
     * Set only by updateCategoryList; closeExploreLayouts shows the genre panel again only when
     * this adapter exists and has items.
     */
    private var categoryListAdapter: CategoryListAdapter? = null
    private var et_explore: EditText? = null
        private var tv_no_result: TypefacedTextViewLight? = null
    private var tv_clear: TypefacedTextViewLight? = null
    private var iv_explore_close: ImageView? = null
    private var pb_progressbar_search: ProgressBar? = null
    private var iv_explore: ImageView? = null
    private var rv_category: GridRecyclerView? = null
    private var rv_search_result: GridRecyclerView? = null
    private var rv_search_suggestion: RecyclerView? = null
    /**
     * The genre, recent-search and result panels. Methods switch them by setting visibility
     * directly, and the focus listener and text watcher read that visibility to decide what to
     * load next.
     */
    private var rl_categories: RelativeLayout? = null
    private var rl_search_suggestion: RelativeLayout? = null
    private var rl_search_result: RelativeLayout? = null
        /**
         * Holds the tabbed pager used when results carry a type; displayNoSearchResult and the
         * grid branch of updateShowDataList hide it.
         */
        private var ll_viewPager: LinearLayout? = null
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null


    /**
     *  The onCreateView method is called when Fragment should create its View object hierarchy,
     *  either dynamically or via XML layout inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fragment_explore, container, false)
    }

    /**
     *  This event is triggered soon after onCreateView().
     *  Any view setup should occur here.  E.g., view lookups and attaching view listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireActivity throws when the fragment is not attached, and the cast throws unless the
        // host is MainActivity.
        val activity: MainActivity = requireActivity() as MainActivity
        activity.makeHometoolbarBarGone()
        et_explore = requireView().findViewById(R.id.et_explore)
        pb_progressbar_search = requireView().findViewById(R.id.pb_progressbar_search)
        tv_no_result = requireView().findViewById(R.id.tv_no_result)
        tv_clear = requireView().findViewById(R.id.tv_clear)
        iv_explore_close = requireView().findViewById(R.id.iv_explore_close)
        iv_explore = requireView().findViewById(R.id.iv_explore)
        rl_categories = requireView().findViewById(R.id.rl_categories)
        ll_viewPager = requireView().findViewById(R.id.ll_viewPager)
        rl_search_suggestion = requireView().findViewById(R.id.rl_search_suggestion)
        rl_search_result = requireView().findViewById(R.id.rl_search_result)
        viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        rv_category = requireView().findViewById(R.id.rv_category)
        // Genres are laid out two per row.
        rv_category!!.layoutManager = GridLayoutManager(TemplateApplication.currentContext, 2)
        rv_category!!.addItemDecoration(ItemDecorationAlbumColumns(12, 2))
        rv_search_suggestion = requireView().findViewById(R.id.rv_search_suggestion)

        rv_search_result = requireView().findViewById(R.id.rv_search_result)
        // Focusing the field lets the focus listener below decide whether to open recent searches.
        iv_explore!!.setOnClickListener {
            et_explore!!.requestFocus()
        }

        et_explore!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Recent searches open on focus only when neither suggestions nor results are
                    // showing; losing focus changes nothing.
                    if (rl_search_suggestion!!.visibility != View.VISIBLE) {
                        if (rl_search_result!!.visibility != View.VISIBLE) {
                            loadSearchSuggestions()
                        }
                    }
                }
            }

        et_explore!!.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            // The keyboard's search key searches any non-blank text, even one character, while
            // typing needs more than three trimmed characters.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // trim with it <= ' ' strips spaces and control characters for the check only; the
                // untrimmed text is what gets sent.
                if (et_explore!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    showProgressBar()
                    loadShowSearchResult(et_explore!!.text.toString())
                }
                // The search action is reported as handled even for blank text; every other action
                // returns false so its default handling runs.
                handled = true

            }
            handled
        }

        et_explore!!.addTextChangedListener(object : TextWatcher {


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.d("SEARCH_EXPLORE", "onTextChanged")
                if (timer != null) {
                    timer!!.cancel()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Log.d("SEARCH_EXPLORE", "beforeTextChanged")
            }

            override fun afterTextChanged(s: Editable) {
                Log.d("SEARCH_EXPLORE", "afterTextChanged")
                if (et_explore!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    if (et_explore!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        // Each change leaving more than three trimmed characters starts a new
                        // request: "dun" does nothing, "dune" searches, and " dune " also searches
                        // with its spaces kept. Replies for older text are dropped in
                        // loadShowSearchResult.
                        if (et_explore!!.text.toString().trim { it <= ' ' }.length > 3) {
                            showProgressBar()
                            loadShowSearchResult(et_explore!!.text.toString())

                        }
                    }

                } else {
                    Log.d("SEARCH_EXPLORE", "afterTextChanged- empty")
                    // Emptying the field while results show and suggestions do not swaps the
                    // results for recent searches; in any other state nothing changes.
                    if (rl_search_suggestion!!.visibility != View.VISIBLE) {
                        if (rl_search_result!!.visibility == View.VISIBLE) {
                            rl_search_result!!.visibility = View.GONE
                            loadSearchSuggestions()
                        }
                    }
                }
            }
        })

            rv_search_suggestion!!.layoutManager = LinearLayoutManager(TemplateApplication.currentContext)
            // With arguments the tag path replaces the default setup below, so each view gets one
            // result adapter, layout manager, decoration and close-button behaviour.
            if (arguments != null) {
                searchkey =requireArguments().getString("videotag").toString()
                type =requireArguments().getString("type").toString()
                // setText fires the watcher at once, so a tag over three trimmed characters starts
                // one search here before searchPassedTag starts its own.
                et_explore!!.setText(searchkey)
                searchPassedTag()
            }else{

        // Starts empty; loadSearchSuggestions installs a filled adapter when stored searches
        // arrive.
        exploreRecentSearchesAdapter = TemplateApplication.currentContext?.let {
            ExploreRecentSearchesAdapter(it, ArrayList<RoomShowSearchModel>(), object : ExploreRecentSearchesAdapter.suggestedShowItemClickListener {
                override fun onSuggestedItemClicked(adapterPosition: Int, searchKey: String?) {
                    // Setting the text fires the watcher, so picking a stored search runs it only
                    // when it is longer than three trimmed characters.
                    et_explore!!.setText(searchKey)
                }
            })
        }
        rv_search_suggestion!!.adapter = exploreRecentSearchesAdapter

        // Portrait thumbnails get three columns, any other value two.
        if (SharedPreferenceUtility.thumbnail_orientation == "PORTRAIT") {
            if (rv_search_result != null) {
                rv_search_result!!.layoutManager =
                    GridLayoutManager(TemplateApplication.currentContext, 3)
            }
            if (rv_search_result != null) {
                rv_search_result!!.addItemDecoration(ItemDecorationAlbumColumns(7, 3))
            }
        } else {
            if (rv_search_result != null) {
                rv_search_result!!.layoutManager =
                    GridLayoutManager(TemplateApplication.currentContext, 2)
            }
            if (rv_search_result != null) {
                rv_search_result!!.addItemDecoration(ItemDecorationAlbumColumns(7, 2))
            }
        }
        // Built only when TemplateApplication.currentContext is non-null; screenWidth must be set
        // or the !! throws.
        searchShowVideoAdapter = TemplateApplication.currentContext?.let {
            SearchShowVideoAdapter(it, object : SearchShowVideoAdapter.itemClickListener {
                override fun onSearchShowVideoItemClicked(adapterPosition: Int) {
                    // Items without a videoId open the show's details; items with one are treated
                    // as videos.
                    if ((searchShowVideoAdapter?.getItem(adapterPosition)?.videoId) == null) {
                        // The show id is stored in SharedPreferenceUtility before navigating, and
                        // the item goes to goToShowDetailScreen, which parses its showId as an
                        // Int.
                        SharedPreferenceUtility.freeVideo = false
                        val show_id: String? =
                            searchShowVideoAdapter?.getItem(adapterPosition)?.showId
                        SharedPreferenceUtility.showId = show_id


                        val bundle = Bundle()

                        bundle.putString(
                            "show_name",
                            searchShowVideoAdapter?.getItem(
                                adapterPosition
                            )?.showName
                        )
                        bundle.putString("show_id", show_id)
                        goToShowDetailScreen(
                            searchShowVideoAdapter?.getItem(
                                adapterPosition
                            )
                        )
                    } else {
                        val video_id: Int? = searchShowVideoAdapter!!.getItem(adapterPosition).videoId

                        // Saves the video's title and id before deciding where to go.
                        SharedPreferenceUtility.setVideoDetails(
                            searchShowVideoAdapter!!.getItem(adapterPosition).videoTitle,
                            video_id
                        )
                        val bundle = Bundle()
                        if (video_id != null) {
                            bundle.putInt("video_details", video_id)
                        }
                        // guest must be set or the !! throws; guests see the login prompt instead
                        // of the player.
                        val isGuest = SharedPreferenceUtility.guest!!
                        if (isGuest) {
                            showLoginOrRegisterAlert("videoplayer")
                        } else {
                            goToVideoPlayerScreen(searchShowVideoAdapter?.getItem(adapterPosition))

                        }
                    }
                    // Applies a fade to the activity for either destination.
                    getActivity()?.overridePendingTransition(
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
            }, SharedPreferenceUtility.screenWidth!!)
        }
        rv_search_result!!.adapter = searchShowVideoAdapter

        // In this default path the close button steps back through panels; the tag path in
        // searchPassedTag clears the field and reloads genres instead.
        iv_explore_close!!.setOnClickListener(View.OnClickListener {
            closeExploreLayouts()
        })

        // Runs one search with whatever the field holds when the screen opens, and shows the
        // genres only when it is blank. Back restores the field after this method, so the check
        // waits for the next turn of the main thread. The text check in the callback decides
        // whether its reply is used.
        et_explore!!.post {
            if (et_explore!!.text.isBlank()) {
                loadCategoryList()
            } else {
                // No showProgressBar call here, and a non-blank text of any length is searched;
                // the visible panels stay as they are until the reply is handled.
                loadShowSearchResult(et_explore!!.text.toString())
            }
        }

            }

        // Clears every stored search on a background thread, hides all three panels, then requests
        // genres; the genre panel reappears only when that reply is handled.
        tv_clear!!.setOnClickListener {
            AsyncTask.execute {
                RoomShowSearchRepository(TemplateApplication.currentContext).deleteAllData()
            }
            rl_search_suggestion!!.visibility = View.GONE
            rl_search_result!!.visibility = View.GONE
            rl_categories!!.visibility = View.GONE
            loadCategoryList()

        }

    }

    /**
     * Steps the screen back one level from the close button: results give way to recent searches,
     * and recent searches give way to genres when any are loaded. It acts only after onViewCreated
     * has bound the three panels.
     */
    fun closeExploreLayouts() {
        if (rl_categories != null) {
            if (rl_search_suggestion != null) {
                if (rl_search_result != null) {
                    // Clearing the text runs afterTextChanged first; when results show without
                    // suggestions it hides them and requests suggestions, so the result branch
                    // below only finds results still visible if suggestions were visible too.
                    et_explore!!.setText("")
                    if (rl_search_result!!.visibility == View.VISIBLE) {
                        if (exploreRecentSearchesAdapter != null) {
                            loadSearchSuggestions()
                        }
                        rl_search_result!!.visibility = View.GONE
                        rl_categories!!.visibility = View.GONE
                    } else if (rl_search_suggestion!!.visibility == View.VISIBLE) {
                        rl_search_result!!.visibility = View.GONE
                        rl_search_suggestion!!.visibility = View.GONE
                        if (categoryListAdapter != null && !categoryListAdapter!!.isEmpty) {
                            rl_categories!!.visibility = View.VISIBLE
                        } else {
                            rl_categories!!.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows up to three distinct stored searches in place of genres and results. Each call builds
     * a repository and, when the host is attached, adds an observer; every emission rebuilds the
     * adapter.
     */
    private fun loadSearchSuggestions() {
        val repository = RoomShowSearchRepository(TemplateApplication.currentContext)
        if (mainActivity != null) {
            // The observer is bound to this fragment's view, so it is dropped with the view. While
            // the fragment is detached, mainActivity is null and no observer is added.
            repository.getSearches()?.observe(viewLifecycleOwner, Observer { searches: List<RoomShowSearchModel>? ->
                // One entry per keyword: first-seen order, latest stored entry
                val uniqueSearchMap = LinkedHashMap<String, RoomShowSearchModel>()
                searches?.forEach { search ->
                    if (search != null) {
                        // A later entry with the same keyword replaces the value but keeps the
                        // first entry's position in the map.
                        uniqueSearchMap[search.searchKeyword.toString()] = search
                    }
                }
                val uniqueSearches = ArrayList(uniqueSearchMap.values)
                val selectedSearches: MutableList<RoomShowSearchModel> = ArrayList<RoomShowSearchModel>()
                // The cap uses the raw count, yet take never returns more than the deduplicated
                // list holds: [a, b, a] gives desiredSize 3 and two entries, and [a, a, b, c, d]
                // gives three.
                val desiredSize = if (searches!!.size > 3) 3 else searches.size // Limit to a maximum of 3 searches
                selectedSearches.addAll(uniqueSearches.take(desiredSize))
                exploreRecentSearchesAdapter = TemplateApplication.currentContext?.let {
                    ExploreRecentSearchesAdapter(it, selectedSearches, object : ExploreRecentSearchesAdapter.suggestedShowItemClickListener {
                        override fun onSuggestedItemClicked(adapterPosition: Int, searchKey: String?) {
                            et_explore!!.setText(searchKey)
                        }
                    })
                }
                rv_search_suggestion!!.adapter = exploreRecentSearchesAdapter
                // With no entries the suggestions panel keeps its previous visibility, while
                // genres, results and the spinner are hidden on every emission.
                if (selectedSearches.size > 0) {
                    rl_search_suggestion!!.visibility = View.VISIBLE
                    pb_progressbar_search!!.visibility = View.GONE
                }
                rl_categories!!.visibility = View.GONE
                rl_search_result!!.visibility = View.GONE
                pb_progressbar_search!!.visibility = View.GONE
            })
        }
    }

    /**
     * Requests shows matching s and routes the reply to the tabs, the grid or the no-result
     * message. fcmToken must be set, since the log line applies !! to it before any request is
     * made.
     */
    private fun loadShowSearchResult(s: String) {
        val fcmToken = SharedPreferenceUtility.fcmToken
        Log.e("RefreshToken", "fcm token loaded (" + fcmToken!!.length + " chars)")
        val service = ApiClient.createBase()
        // The coroutine only builds and enqueues the call; enqueue returns at once and the
        // callbacks below do the view updates.
        GlobalScope.launch(Dispatchers.IO) {
            val call = service.searchShowNetwork(SearchShowKeyWordModel(s))
            call.enqueue(object : Callback<SearchShowModel> {
                override fun onResponse(call: Call<SearchShowModel>, response: Response<SearchShowModel>
                ) {
                    // A reply that arrives after the screen was left is dropped.
                    if (et_explore != null && isAdded) {
                        // Exact, untrimmed match: after typing "dune" then "dunes", a late reply
                        // for "dune" no longer matches and is ignored, so only the reply for the
                        // current text is shown.
                        if (et_explore!!.text.toString() == s) {
                            if (response.body() != null) {
                                val showSearchModelList = response.body()!!.data
                                // Success needs msg to be the string "true" and a non-empty data
                                // list; an empty list, another msg or a missing body all end in
                                // the no-result message.
                                if (response.body()!!.msg == "true") {
                                    if (showSearchModelList != null && showSearchModelList.size > 0) {
                                        updateShowDataList(showSearchModelList, s)
                                        // Only searches that returned shows are saved to history,
                                        // and only after they are displayed.
                                        insertSearchSuggestions(s)
                                    } else {
                                        pb_progressbar_search!!.visibility = View.GONE
                                        rl_categories!!.visibility = View.GONE
                                        rl_search_suggestion!!.visibility = View.GONE
                                        displayNoSearchResult(s)
                                    }
                                } else {
                                    pb_progressbar_search!!.visibility = View.GONE
                                    rl_categories!!.visibility = View.GONE
                                    rl_search_suggestion!!.visibility = View.GONE
                                    displayNoSearchResult(s)
                                }
                            } else {
                                pb_progressbar_search!!.visibility = View.GONE
                                rl_categories!!.visibility = View.GONE
                                rl_search_suggestion!!.visibility = View.GONE
                                displayNoSearchResult(s)
                            }
                        }
                    }
                }

                // A network failure or timeout ends the spinner with the no-result message, under
                // the same checks as a reply.
                override fun onFailure(call: Call<SearchShowModel>, t: Throwable) {
                    if (et_explore != null && isAdded && et_explore!!.text.toString() == s) {
                        displayNoSearchResult(s)
                    }
                }
            })
        }
    }

    /**
     * Shows the result panel holding only the message, with s set between blank lines, and hides
     * the grid, tabs, spinner, genres and suggestions.
     */
    fun displayNoSearchResult(s: String) {
        pb_progressbar_search!!.visibility = View.GONE
        rl_categories!!.visibility = View.GONE
        rl_search_suggestion!!.visibility = View.GONE
        val noResultStr = "We couldn't find any results for \r\n\r\n$s\r\n\r\nPlease try again."
        tv_no_result!!.text = noResultStr
        tv_no_result!!.visibility = View.VISIBLE
        rl_search_result!!.visibility = View.VISIBLE
        rv_search_result!!.visibility = View.GONE
        ll_viewPager!!.visibility = View.GONE

    }

    /**
     * Picks a layout from the first item: a non-null type means tabs, otherwise the plain grid.
     * Callers pass a non-empty list, since get(0) would throw on an empty one.
     */
    fun updateShowDataList(showSearchModelList: List<ShowSearchModel>, s: String) {
        if (showSearchModelList.get(0).type != null) {
            rl_search_result!!.visibility = View.VISIBLE
            ll_viewPager!!.visibility = View.VISIBLE

            // A new pager adapter and mediator are made on each call; the mediator asks for one
            // tab per pager page and titles it from showSearchModelList at that position, so the
            // pager must not have more pages than the list has items.
            val viewPagerAdapter = SearchViewPagerAdapter(requireActivity(), showSearchModelList)

            viewPager?.adapter = viewPagerAdapter

            // Attach the TabLayout with the ViewPager
            TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
                // Customize the tab appearance
                val customView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null)
                val tabTitle = customView.findViewById<TypefacedTextViewRegular>(R.id.tabTitle)
                // A null categoryName shows as "Unknown".
                tabTitle.text = showSearchModelList.get(position).categoryName ?: "Unknown"
                tab.customView = customView
            }.attach()
            pb_progressbar_search!!.visibility = View.GONE
            rl_categories!!.visibility = View.GONE
            rl_search_suggestion!!.visibility = View.GONE

        } else {
            pb_progressbar_search!!.visibility = View.GONE
            rl_categories!!.visibility = View.GONE
            rl_search_suggestion!!.visibility = View.GONE
            ll_viewPager!!.visibility = View.GONE
            // Replaces the grid contents with this reply's items.
            searchShowVideoAdapter?.clearAll()
            searchShowVideoAdapter?.addAll(showSearchModelList)
            // If the adapter ends up empty, the message is shown instead of an empty grid.
            if (searchShowVideoAdapter!!.isEmpty) {
                displayNoSearchResult(s)
            } else {
                searchShowVideoAdapter!!.notifyDataSetChanged()
                rl_search_result!!.visibility = View.VISIBLE
                rv_search_result!!.visibility = View.VISIBLE
                tv_no_result!!.visibility = View.GONE
            }

        }
    }

    /**
     * Keywords are stored lowercased in the default locale, so a search for "Dune" is saved as
     * "dune".
     */
    fun insertSearchSuggestions(s: String) {
        RoomShowSearchRepository(TemplateApplication.currentContext).insertSearch(s.lowercase(Locale.getDefault()))
    }

    /**
     * Fetches genres; any outcome other than a non-empty list with msg "true" hides only the genre
     * panel and leaves the others as they are. Like loadShowSearchResult, it needs fcmToken to be
     * set.
     */
    fun loadCategoryList() {
        val fcmToken = SharedPreferenceUtility.fcmToken
        Log.e("RefreshToken", "fcm token loaded (" + fcmToken!!.length + " chars)")
        val service = ApiClient.createBase()
        GlobalScope.launch(Dispatchers.IO) {
            val call = service.categoryNetwork()
            call.enqueue(object : Callback<CategoryModel> {
                override fun onResponse(call: Call<CategoryModel>, response: Response<CategoryModel>) {
                    if (response.body() != null) {
                        if (response.body()!!.msg == "true") {
                             if (response.body()!!.data != null && response.body()!!.data!!.size > 0) {
                                response.body()!!.data?.let { updateCategoryList(it) }
                            } else {
                                hideGenres()
                            }
                        } else {
                            hideGenres()
                        }
                    } else {
                        hideGenres()
                    }
                }

                override fun onFailure(call: Call<CategoryModel>, t: Throwable) {
                    hideGenres()
                }
            })
        }
    }

    /**
     * Builds a new genre adapter on each call, attaches it and then fills it, ending with genres
     * showing and suggestions and results hidden.
     */
    fun updateCategoryList(categoryList: List<CategoryModel.Category>) {
        categoryListAdapter = TemplateApplication.currentContext?.let {
            CategoryListAdapter(it, object : CategoryListAdapter.itemClickListener {
                // Opens the category screen with the item's category as categoryTitle and its key
                // field as the final value under "key".
                override fun onCategoryItemClicked(adapterPosition: Int) {
                    TemplateApplication.redirect = ""
                    val bundle = Bundle()
                    bundle.putString(
                        "key", categoryListAdapter?.getItem(
                            adapterPosition
                        )?.category_icon + ";" + categoryListAdapter?.getItem(
                            adapterPosition
                        )?.categoryid + ";" + categoryListAdapter!!.getItem(adapterPosition).category
                    )
                    val categoryTitle: String? =
                        categoryListAdapter?.getItem(adapterPosition)?.category

                    bundle.putString("categoryTitle", categoryTitle)

                    val key: String? = categoryListAdapter?.getItem(adapterPosition)?.key
                    bundle.putString("key", key)
                    var navController= Navigation.findNavController(requireActivity(),R.id.fragmentContainerView)
                    navController.navigate(R.id.action_exploreFragment_to_categoryViewFragment,bundle)

                    activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }, SharedPreferenceUtility.screenWidth!!)
        }
        if (categoryListAdapter != null && !categoryListAdapter!!.isEmpty) {
            rl_categories!!.visibility = View.VISIBLE
        } else {
            rl_categories!!.visibility = View.GONE
        }
        rv_category!!.adapter = categoryListAdapter
        // Whatever the check above chose, the genre panel ends visible on every call, with
        // suggestions and results hidden.
        rl_search_suggestion!!.visibility = View.GONE
        rl_search_result!!.visibility = View.GONE
        rl_categories!!.visibility = View.VISIBLE
        // Items are added after the adapter is attached, and notifyDataSetChanged makes the list
        // redraw them.
        categoryListAdapter!!.clearAll()
        categoryListAdapter!!.addAll(categoryList)
        categoryListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Hides only genres; suggestions and results keep their visibility, so a failed genre load
     * after clearing history leaves no panel showing.
     */
    fun hideGenres() {
        rl_categories!!.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // The cast throws if the host activity is not MainActivity; loadSearchSuggestions
            // checks this field before observing.
            mainActivity = context as MainActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivity = null
    }


    /**
     * Prompts a guest to sign in before playing a video. It casts
     * TemplateApplication.currentContext to an Activity, so that context must be a running
     * Activity. The negative button opens the login screen, and the neutral callback does nothing
     * here.
     */
    private fun showLoginOrRegisterAlert(from: String) {
        val  alert = LoginRegisterAlert(
            (TemplateApplication.currentContext as Activity?)!!,
            "Please Login or Register to continue.",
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
            },
            true
        )

        // A transparent window background lets only the dialog's own layout draw.
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.setCancelable(true)
        alert.show()
    }

    private fun goToLoginScreen(from: String) {
        // Navigates through the activity's fragmentContainerView controller rather than through
        // this fragment's view.
        val navController = Navigation.findNavController(
            requireActivity(), R.id.fragmentContainerView
        )
        navController.navigate(R.id.action_exploreFragment_to_loginFragment)
    }

    /**
     * Shows the result panel with only the spinner in it; the grid, message, suggestions and
     * genres stay hidden until a reply or failure replaces them.
     */
    private fun showProgressBar() {
        rl_search_result!!.visibility = View.VISIBLE
        pb_progressbar_search!!.visibility = View.VISIBLE
        rv_search_result!!.visibility = View.GONE
        tv_no_result!!.visibility = View.GONE
        rl_search_suggestion!!.visibility = View.GONE
        rl_categories!!.visibility = View.GONE
    }

    private fun goToVideoPlayerScreen(showSearchModel: ShowSearchModel?) {
        val navDirections = ExploreFragmentDirections.actionExploreFragmentToVideoPlayerFragment()
        // videoId!! throws on null; the click handlers call this only for items whose videoId was
        // non-null.
        navDirections.videoId = showSearchModel?.videoId!!
        Navigation.findNavController(requireView()).navigate(navDirections)
    }
    private fun goToShowDetailScreen(showSearchModel: ShowSearchModel?) {
        val navDirections = ExploreFragmentDirections.actionExploreFragmentToShowDetailsFragment()
        // showId must be a non-null decimal integer string: "42" gives 42, while "abc" throws
        // NumberFormatException.
        navDirections.showId = showSearchModel?.showId?.toInt()!!
        Navigation.findNavController(requireView()).navigate(navDirections)
    }
    /**
     * Sets up results for a tag passed in the arguments: shows the spinner, builds the result grid
     * and adapter as the default path does, gives the close button a reset to genres, and searches
     * the field's text.
     */
    private fun searchPassedTag(){
        showProgressBar()
                if (SharedPreferenceUtility.thumbnail_orientation == "PORTRAIT") {
                    if (rv_search_result != null) {
                        rv_search_result!!.layoutManager =
                            GridLayoutManager(TemplateApplication.currentContext, 3)
                    }
                    if (rv_search_result != null) {
                        rv_search_result!!.addItemDecoration(ItemDecorationAlbumColumns(7, 3))
                    }
                } else {
                    if (rv_search_result != null) {
                        rv_search_result!!.layoutManager =
                            GridLayoutManager(TemplateApplication.currentContext, 2)
                    }
                    if (rv_search_result != null) {
                        rv_search_result!!.addItemDecoration(ItemDecorationAlbumColumns(7, 2))
                    }
                }
                searchShowVideoAdapter = TemplateApplication.currentContext?.let {
                    SearchShowVideoAdapter(it, object : SearchShowVideoAdapter.itemClickListener {
                        override fun onSearchShowVideoItemClicked(adapterPosition: Int) {
                            if ((searchShowVideoAdapter?.getItem(adapterPosition)?.videoId) == null) {
                                SharedPreferenceUtility.freeVideo = false
                                val show_id: String? =
                                    searchShowVideoAdapter?.getItem(adapterPosition)?.showId
                                SharedPreferenceUtility.showId = show_id


                                val bundle = Bundle()

                                bundle.putString(
                                    "show_name",
                                    searchShowVideoAdapter?.getItem(
                                        adapterPosition
                                    )?.showName
                                )
                                bundle.putString("show_id", show_id)
                                goToShowDetailScreen(
                                    searchShowVideoAdapter?.getItem(
                                        adapterPosition
                                    )
                                )
                            } else {
                                val video_id: Int? =
                                    searchShowVideoAdapter!!.getItem(adapterPosition).videoId

                                SharedPreferenceUtility.setVideoDetails(
                                    searchShowVideoAdapter!!.getItem(adapterPosition).videoTitle,
                                    video_id
                                )
                                val bundle = Bundle()
                                if (video_id != null) {
                                    bundle.putInt("video_details", video_id)
                                }
                                val isGuest = SharedPreferenceUtility.guest!!
                                if (isGuest) {
                                    showLoginOrRegisterAlert("videoplayer")
                                } else {
                                    goToVideoPlayerScreen(searchShowVideoAdapter?.getItem(adapterPosition))

                                }
                            }
                            getActivity()?.overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                        }
                    }, SharedPreferenceUtility.screenWidth!!)
                }
                rv_search_result!!.adapter = searchShowVideoAdapter

                iv_explore_close!!.setOnClickListener(View.OnClickListener {
                    // Clearing fires the watcher, which may hide results and request suggestions;
                    // the genre request then shows genres once its reply is handled.
                    et_explore!!.setText("")
                    loadCategoryList()
                })
        Log.d("SEARCH_EXPLORE", "afterTextChanged")
        if (et_explore!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            if (et_explore!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // Unlike typing, any non-blank tag is searched, however short.
                if (et_explore!!.text.toString().trim { it <= ' ' }.length > 0) {
                    showProgressBar()
                    loadShowSearchResult(et_explore!!.text.toString())

                }
            }

        } else {
            // A blank tag hides a showing result panel unless suggestions are visible; no
            // suggestions are loaded here.
            Log.d("SEARCH_EXPLORE", "afterTextChanged- empty")
            if (rl_search_suggestion!!.visibility != View.VISIBLE) {
                if (rl_search_result!!.visibility == View.VISIBLE) {
                    rl_search_result!!.visibility = View.GONE
                }
            }
        }
    }

}
