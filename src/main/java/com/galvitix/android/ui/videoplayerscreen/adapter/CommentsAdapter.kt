/*
 * Binds Comment objects to comment rows in a RecyclerView, showing the text, a relative time,
 * reply and like counts, the author's name and the avatar. Taps on the reply button, the like icon
 * and the reply count, and long presses on a row, are passed to itemClickListener with the row's
 * binding position; the caller decides what each action does. The list given to the constructor is
 * kept as the backing list itself, and the update, add and remove methods change it and then
 * notify the adapter. Whether the like icon is filled depends on the current user's entry in the
 * comment's liked_users map.
 */
package com.galvitix.android.ui.videoplayerscreen.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewBold
import com.galvitix.android.customviews.TypefacedTextViewLight
import com.galvitix.android.customviews.TypefacedTextViewRegular
import com.galvitix.android.ui.videoplayerscreen.models.Comment

import de.hdodenhof.circleimageview.CircleImageView

import java.util.concurrent.TimeUnit

class CommentsAdapter(
    private val context: Context,
    private val thisItemClickListener: itemClickListener,
    comment_list: List<Comment?>
) : RecyclerView.Adapter<CommentsAdapter.MyViewHolder>() {
    /**
     * Assigned in the init block from the constructor list through an unchecked cast, so it is the
     * caller's list itself and may still hold nulls; this is why onBindViewHolder reads entries
     * with ?.
     */
    private var commentList: MutableList<Comment>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.comments_item, parent, false)
        return MyViewHolder(view)
    }


    /**
     * Each callback receives bindingAdapterPosition, which can be RecyclerView.NO_POSITION for a
     * row that is no longer bound to data.
     */
    interface itemClickListener {
        fun btreplyClick(adapterPosition: Int)
        fun btLikeClick(adapterPosition: Int)
        fun replyCountClick(adapterPosition: Int)
        fun longClickItem(adapterPosition: Int)
    }

    /**
     * Removes the first entry equal to model; if model is not present, nothing changes and no
     * notification is sent.
     */
    fun remove(model: Comment) {
        val position = commentList.indexOf(model)
        if (position > -1) {
            commentList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clearAll() {
        commentList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener {
        var tv_commentText: TypefacedTextViewRegular
        var tv_commentTime: TypefacedTextViewLight
        var tv_replycount: TypefacedTextViewLight
        var bt_reply: TypefacedTextViewLight
        var bt_like: ImageView
        var like_count: TypefacedTextViewLight
        var ci_profile: CircleImageView
        var tv_name: TypefacedTextViewBold

        /**
         * Listeners are attached once per holder and read the position at tap time, so they stay
         * correct when the holder is recycled for another row.
         */
        init {
            tv_commentText = itemView.findViewById(R.id.commentText)
            tv_commentTime = itemView.findViewById(R.id.commentTime)
            tv_replycount = itemView.findViewById(R.id.tv_replycount)
            tv_replycount.setOnClickListener { view ->
                thisItemClickListener.replyCountClick(
                    bindingAdapterPosition
                )
            }
            bt_reply = itemView.findViewById(R.id.replyButton)
            bt_like = itemView.findViewById(R.id.likeButton)
            bt_like.setOnClickListener { view -> thisItemClickListener.btLikeClick(bindingAdapterPosition) }
            like_count = itemView.findViewById(R.id.likesCount)
            ci_profile = itemView.findViewById(R.id.profile_image)
            tv_name = itemView.findViewById(R.id.tv_name)
            bt_reply.setOnClickListener { view ->
                thisItemClickListener.btreplyClick(
                    bindingAdapterPosition
                )
            }
            itemView.setOnLongClickListener(this)
        }

        override fun onLongClick(view: View?): Boolean {
            thisItemClickListener.longClickItem(bindingAdapterPosition)
            // Returning true consumes the long press, so it does not also fire a normal click on
            // the row.
            return true
        }
    }

    /**
     * Replaces the contents in place rather than swapping in the new list, so the original list
     * object is emptied and then refilled.
     */
    fun updateList(list: List<Comment>) {
        commentList.clear()
        commentList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateData(newData: List<Comment?>) {
        commentList.clear()
        // Unlike updateList, this accepts nulls and drops them before they reach the backing list.
        val nonNullNewData = newData.filterNotNull() // Filter out any null items
        commentList.addAll(nonNullNewData)
        notifyDataSetChanged()
    }

    /**
     * Null entries are skipped, and each remaining comment is appended through add with its own
     * insert notification.
     */
    fun addAll(commentResults: List<Comment?>) {
        for (result in commentResults) {
            if (result != null) {
                add(result)
            }
        }
    }

    fun add(r: Comment) {
        commentList.add(r)
        notifyItemInserted(commentList.size - 1)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (commentList[position]?.comment_text != null)
            holder.tv_commentText.text = commentList[position]?.comment_text
        // A count of 0 hides the label; any other value is shown, so 3 becomes "3 Replies.".
        if (commentList[position]?.reply_count == 0) {
            holder.tv_replycount.visibility = View.GONE
        } else {
            holder.tv_replycount.visibility = View.VISIBLE
            holder.tv_replycount.text = "${commentList[position]?.reply_count} Replies."
        }
        // A timestamp of 0 leaves the time label as it was before this bind; any other non-null
        // value is converted into relative text.
        if (commentList[position]?.created_at == 0L) {
        } else {
            if (commentList[position]?.created_at != null)
                holder.tv_commentTime.text =
                    convert_date_to_count(commentList[position]?.created_at!!)

        }
        if (commentList[position]?.likes == 0) {
            holder.like_count.visibility = View.GONE
        } else {
            holder.like_count.visibility = View.VISIBLE
            Log.d("Comments likes", "${commentList.get(position)?.likes}",)
            holder.like_count.text =
                "${commentList[position]?.likes}"

        }

        // The current user's id as a string, which is matched against the keys of liked_users.
        val current_user = SharedPreferenceUtility.userId.toString()
        // Starts as an empty map, so a comment without liked_users runs through the loop without
        // finding the user.
        var users: MutableMap<String, Int> = LinkedHashMap()
        if (commentList[position]?.liked_users != null)
            users = commentList[position]?.liked_users?.toMutableMap()!!
        var liked = false
        var likeValue = 0

        for ((key, value) in users) {
            //If key found user already liked this comment or replies
            if (key == current_user) {
                liked = true // User already liked this comment
                likeValue = value
            }
        }
        // A stored value of 1 gives ic_like_fill_red, and a value of 0 or no entry gives
        // ic_like_white. For example, liked_users {"7": 1} with user id 7 shows ic_like_fill_red.
        // Any other stored value matches no branch, so the icon keeps what the recycled row last
        // showed.
        if (liked && likeValue == 1) {
            holder.bt_like.setImageDrawable(context.getDrawable(R.drawable.ic_like_fill_red))
        } else if (liked && likeValue == 0) {
            holder.bt_like.setImageDrawable(context.getDrawable(R.drawable.ic_like_white))
        } else if (!liked && likeValue == 0) {
            holder.bt_like.setImageDrawable(context.getDrawable(R.drawable.ic_like_white))
        }

        Log.d("name", "${commentList.get(position)?.name}")
        if (commentList[position]?.name != null)
            holder.tv_name.text = commentList[position]?.name

        Log.d("Image path", "${commentList[position]?.image}")
        // When there is an image path, Glide shows the placeholder while loading and the error
        // drawable if the load fails, then crops the result to a circle.
        if (commentList[position]?.image != null)
            context.let {
                Glide.with(it)
                    .load(commentList[position]?.image)
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_account)
                    .circleCrop()
                    .into(holder.ci_profile)
            }
        else
            // A recycled row drops the avatar it showed before and shows the placeholder.
            Glide.with(context).clear(holder.ci_profile)
    }

    /**
     * timestampInSeconds is seconds since the epoch, compared with the current time in seconds.
     * Each bucket uses whole-number division, so values are truncated: a difference of 90000
     * seconds is 1 day and gives "1 days ago. ", and 1000000 seconds is 11 days and gives 11 / 7,
     * so "1 weeks ago. ".
     */
    fun convert_date_to_count(timestampInSeconds: Long): String {
        var difference = ""
        val time_now = System.currentTimeMillis() / 1000
        val time_diff = time_now - timestampInSeconds
        // A timestamp in the future gives a negative difference and also lands in this branch.
        if (time_diff < 1) {
            difference = "Just now. "
        } else if (time_diff < 60) { //60 seconds
            difference = "$time_diff seconds ago. "
        } else if (time_diff < 3600) { //60 minutes
            difference = "${TimeUnit.SECONDS.toMinutes(time_diff)} minutes ago. "
        } else if (time_diff < 86400) { //24 hours
            difference = "${TimeUnit.SECONDS.toHours(time_diff)} hours ago. "
        } else if (time_diff < 604800) { //7 days
            difference = "${TimeUnit.SECONDS.toDays(time_diff)} days ago. "
        } else if (time_diff < 2592000) { //30 days
            // Differences of 7 to 29 days become 1 to 4 weeks.
            difference = "${TimeUnit.SECONDS.toDays(time_diff) / 7} weeks ago. "
        } else if (time_diff < 31536000) { //365 days
            // Differences of 30 to 364 days become 1 to 12 months, because a month is counted as
            // 30 days.
            difference = "${TimeUnit.SECONDS.toDays(time_diff) / 30} months ago. "
        } else {
            // Years are counted as 365 days, so leap days are ignored.
            difference = "${TimeUnit.SECONDS.toDays(time_diff) / 365} years ago. "
        }
        return difference
    }

    /**
     * Runs after the property declarations and makes the constructor list the backing list; the
     * cast does not copy it.
     */
    init {
        commentList = comment_list as MutableList<Comment>
    }
}
