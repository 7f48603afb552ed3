/*
 * Feeds a RecyclerView with category show cards: each row gets a title, a free or lock badge from
 * the shared subscription preferences, and a Glide-loaded thumbnail, while the view holder sizes
 * the card from the width passed in. videoList is what gets shown and originalList is the base
 * that the sort and reset calls start from. The first constructor makes them one object, so
 * in-place edits reach both until updateList or a sort swaps in a different list. Clicks go either
 * to a flat listener or, for the nested constructor, to a listener that also gets the parent row
 * position.
 */
package com.galvitix.android.ui.explore

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.models.ShowCategoryDetailsModel

class CategoryShowList_adapter : RecyclerView.Adapter<CategoryShowList_adapter.MyViewHolder> {
    /**
     * Replaced wholesale by updateList, updatedefault and the sort calls, and edited in place by
     * add, remove and clearAll; every count and bind reads it.
     */
    private var videoList : MutableList<ShowCategoryDetailsModel> = ArrayList()    // for filter all and sorting
    /**
     * Only the first constructor assigns this, so with the nested constructor updatedefault and
     * both sorts throw UninitializedPropertyAccessException unless a caller sets it first.
     */
    lateinit var originalList: MutableList<ShowCategoryDetailsModel>    // for update default position filter apply and sortng

    private lateinit var context: Context
    private var itemclickListener: itemClickListener? = null
    private var nesteditemClickListener: nestedItemClickListener? = null
    private var orientation: String? = null
    private var parentPosition = 0
    private var isVertical = false
    private var isNested = false
    private var isHome = false
    private var width = 0
    private var key: String? = ""

    /**
     * Flat form: clicks report just the row position, and key is only stored.
     */
    constructor(
        context: Context,
        itemClickListner: itemClickListener?,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int,
        key:String
      ) {
        videoList = ArrayList()
        originalList = videoList
        this.itemclickListener = itemClickListner
        this.context = context
        this.isVertical = isVertical
        this.isNested = false
        this.isHome = isHome
        this.width = width
        this.key = key

    }

    /**
     * Nested form: parentPosition is passed back with each click so the caller can tell which
     * outer row the card belongs to.
     */
    constructor(
        context: Context,
        itemClickListner: nestedItemClickListener?,
        parentPosition: Int,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int
    ) {
        videoList = ArrayList()
        this.nesteditemClickListener = itemClickListner
        this.context = context
        this.parentPosition = parentPosition
        this.isVertical = isVertical
        this.isNested = true
        this.isHome = isHome
        this.width = width


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_explore_show_category_list, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * Badge visibility comes from two preference values read on each bind, so a change in
     * subscription state shows up once rows are bound again.
     */
    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The title hides when show_name is null or empty, and its text is reset so a recycled
        // holder keeps no old name.
        if (videoList[position].show_name!=null && videoList[position].show_name!!.isNotEmpty()){
            holder.tv_show_title.visibility= View.VISIBLE
            holder.tv_show_title.text = videoList[position].show_name
        }else{
            holder.tv_show_title.visibility= View.GONE
            holder.tv_show_title.text = ""
        }

        //If show is locked first we need to check content show as free with is free video flag. if it's false then we need to check subscription status with locked flag.
        if(SharedPreferenceUtility.isSubscription_mandatory_flag==true) {
            // Badges are only set when the mandatory flag is exactly true; a free video shows the
            // free badge and a locked one the lock badge, each only while the user has no
            // subscription. isUserHasAnySubscriptionTaken is read with !!, so a null there throws
            // here.
            if (videoList[position].is_free_video==true){
                if (!SharedPreferenceUtility.isUserHasAnySubscriptionTaken!!){
                    holder.free_icon.visibility = View.VISIBLE
                }else{
                    holder.free_icon.visibility = View.GONE
                }
            }else{
                holder.free_icon.visibility = View.GONE
            }
        if(videoList[position].is_locked==true){
            if (!SharedPreferenceUtility.isUserHasAnySubscriptionTaken!!){
                holder.lock_icon.visibility = View.VISIBLE
            }else{
                holder.lock_icon.visibility = View.GONE
            }
        }else{
            holder.lock_icon.visibility = View.GONE
            }
        }
        // The match is case sensitive, so "portrait" falls into the else branch; portrait cards
        // load logo, others load logo_thumb.
        if (SharedPreferenceUtility.category_thumbnail_orientation.equals("PORTRAIT", ignoreCase = false)) {
            Log.e("IMAGE FORMAT","portrait")
            // A null logo becomes the text "null" through toString, which fails to load and leaves
            // the error drawable showing.
            val url = videoList[position].logo.toString() // Image

            // Both branches decode at most 400 by 600 pixels, show the placeholder while loading,
            // and fall back to the same drawable on error.
            Glide.with(context).load(url)
                .error(Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_category)))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.overrideOf(400, 600)).into(holder.iv_thumbnail)
            Log.e("IMAGE","${url}")
            } else {
            val url = videoList[position].logo_thumb.toString() // Image

            Glide.with(context).load(url)
                .error(Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_category)))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.overrideOf(400, 600)).into(holder.iv_thumbnail)
            Log.e("IMAGE","${url}")
             }
    }

    /**
     * Sizing runs once per holder in init, using the adapter width and the orientation preference
     * as they are when the holder is created; later preference changes only reach new holders.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var iv_thumbnail: ImageView
        lateinit var free_icon: ImageView
        lateinit var tv_show_title: TypefacedTextViewSemiBold
        lateinit var ll_main_layout: FrameLayout
        lateinit var cv_show_parent: CardView
        lateinit var rl_main: RelativeLayout
        lateinit var lock_icon: ImageView

        init {
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            free_icon = itemView.findViewById(R.id.free_video)
            tv_show_title = itemView.findViewById(R.id.tv_show_title)
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout)
            cv_show_parent = itemView.findViewById(R.id.cv_show_parent)
            rl_main = itemView.findViewById(R.id.rl_main)
            lock_icon = itemView.findViewById(R.id.lock_icon)

            /*Thumbnail orientation vertical for category*/

            if (SharedPreferenceUtility.category_thumbnail_orientation.equals("PORTRAIT", ignoreCase = false)) {
                // Portrait: three cards across after taking 30 off and then a sixth. With width
                // 1080, new_width is 1050, w is (1050 - 175) / 3 = 291, new_height is 276 and h is
                // 414, for a 291 wide card whose image frame is 414 tall. Integer division
                // truncates each step.
                val new_width = width - 30
                var w = new_width - (new_width/6)
                w = w/3
                val new_height = w-15
                var h = new_height * 3/2

                val LLparams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h)

                Log.d("IMG","new_height - "+h)

                val rl_params = RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT)
                val cv_layoutparams = FrameLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT)
                rl_params.setMargins(10, 30, 10, 0);
                rl_main.setLayoutParams(cv_layoutparams);
                ll_main_layout.layoutParams =LLparams
                cv_show_parent.setLayoutParams(rl_params);
            }else {
                // Landscape: two cards across at a 7:4 ratio. With width 1080, new_width is 525
                // and new_height is 300. Margins here and above are raw pixels.
                val new_width = (width - 30) / 2
              val new_height = new_width * 4/7
                Log.d("IMG","width - "+width)
                Log.d("IMG","new_width - "+new_width)
                Log.d("IMG","new_height - "+new_height)

                val LLparams = RelativeLayout.LayoutParams(new_width, new_height)
                val rl_params = RelativeLayout.LayoutParams(new_width, RelativeLayout.LayoutParams.WRAP_CONTENT)
               rl_params.setMargins(5, 10, 5, 0);
                ll_main_layout.layoutParams =LLparams
                cv_show_parent.setLayoutParams(rl_params);
            }


            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and that value reaches the listener unchecked.
            itemView.setOnClickListener {
                if (!isNested) {
                    val listener = itemclickListener
                    if (listener != null) {
                        listener.onItemClicked(getAdapterPosition())
                    }
                } else {
                    val listener = nesteditemClickListener
                    listener?.onNestedItemClicked(getAdapterPosition(), parentPosition)
                }
            }
        }
    }

    interface itemClickListener {
        fun onItemClicked(position: Int)
    }

    interface nestedItemClickListener {
        fun onNestedItemClicked(nestedPosition: Int, parentPosition: Int)
    }

    /**
     * The given list becomes the displayed one by reference, so later add or remove calls edit the
     * caller's list; originalList is left as it was.
     */
    fun updateList(list: MutableList<ShowCategoryDetailsModel>) {
        this.videoList = list;
        notifyDataSetChanged()
    }

    /**
     * Restores whatever originalList holds, which after the first constructor also carries any
     * in-place adds and removes made before a swap.
     */
    fun updatedefault() {
        this.videoList = originalList;
        notifyDataSetChanged()
    }

    /**
     * Builds a new list from originalList, not from the current filtered list; compareBy puts null
     * show_name values first. Because the result is a copy, later add calls no longer reach
     * originalList.
     */
    fun sortDataAlphabetically(){
        videoList = originalList.sortedWith(compareBy { it.show_name }).toMutableList()
        notifyDataSetChanged()
    }

    fun sortDataByDate(){
        // Same as the alphabetic sort but keyed on schedule_date, compared by its natural ordering
        // with nulls first.
        videoList = originalList.sortedWith(compareBy {  it.schedule_date }).toMutableList()
        notifyDataSetChanged()
    }



    /**
     * Null entries are skipped and each kept show triggers its own insert notification.
     */
    fun addAll(shows : List<ShowCategoryDetailsModel?>) {
        for (result in shows) {
            if (result != null) {
                add(result)
            }
        }
    }

    /**
     * Appends to the end, so the inserted index is the new size minus one.
     */
    fun add(r : ShowCategoryDetailsModel) {
        videoList.add(r)
        notifyItemInserted(videoList.size - 1)
    }

     /**
      * Removes from the front one item at a time, sending an item-removed notification for each,
      * unlike clearAll which sends one full refresh.
      */
     fun clear() {
        while (itemCount>0) {
            remove(getItem(0))
        }
    }

    fun getItem(position : Int) : ShowCategoryDetailsModel {
        return videoList[position]
    }

    /**
     * indexOf uses the model's equals, so the first equal entry is removed; an item not found
     * leaves the list and notifications unchanged.
     */
    fun remove(r : ShowCategoryDetailsModel) {
        val position = videoList.indexOf(r)
        if (position > -1) {
            videoList.removeAt(position)
            notifyItemRemoved(position)
        }
    }




    /**
     * Empties the current list in place, so when it is still the same object as originalList the
     * reset base is emptied too.
     */
    fun clearAll() {
        videoList.clear()
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }
}
