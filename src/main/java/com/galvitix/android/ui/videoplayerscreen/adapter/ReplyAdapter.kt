/*
 * Shows replies with name, text, relative time, like count, like icon and avatar, and forwards
 * like-button taps and long presses to the listener by position. replyList starts as the very list
 * the caller passes, so clearAll, remove, add, addAll and updateData change that caller's list
 * too, until updateList swaps in another list. add and remove send single-item notices, while the
 * other changes redraw everything. Times come from convert_date_to_count, which compares
 * created_at in seconds with the current clock.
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
import com.galvitix.android.ui.videoplayerscreen.models.Reply
import de.hdodenhof.circleimageview.CircleImageView
import java.util.concurrent.TimeUnit

class ReplyAdapter(
        private val context: Context,
        private val thisItemClickListener: ItemClickListener,
        reply_list: MutableList<Reply>) : RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, so both sides see every change.
     */
    private var replyList : MutableList<Reply> = reply_list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reply, parent, false)
        return ReplyViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        if(replyList[position].comment_text != null)
            holder.tvCommentText.text = replyList[position].comment_text
        if(replyList[position].name != null)
            holder.tvName.text = replyList[position].name
        if(replyList[position].created_at != null){
            val time = replyList[position].created_at
            // created_at is taken as Unix seconds and turned into text such as "3 hours ago".
            val date = convert_date_to_count(time!!)
            holder.tvCommentTime.text = date
        }

        // A zero like count hides the number instead of showing 0.
        if (replyList[position]?.likes == 0)
            holder.likeCount.visibility = View.GONE
        else{
            holder.likeCount.visibility = View.VISIBLE
            Log.d("reply likes", "${replyList[position]?.likes}")
            holder.likeCount.text = "${replyList[position]?.likes}"
        }

        // liked_users is searched for the current user's id in string form; a stored 1 gives the
        // red filled icon, a 0 or no entry gives the white one, and any other value leaves the
        // icon the recycled row already had.
        val userId = "${SharedPreferenceUtility.getUserId()}"
        val likedUsers = replyList[position]?.liked_users?.toMutableMap()
        var like = false
        var likeValue = 0
        if (likedUsers != null) {
            for ((key, value) in likedUsers) {
                if (key == userId) {
                    like = true
                    likeValue = value
                    break
                }
            }
        }
        if (like && likeValue == 1)
            holder.btLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_fill_red))
        else if (like && likeValue == 0 )
            holder.btLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_white))
        else if (!like && likeValue == 0 )
            holder.btLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_white))

        // A non-null image is circle-cropped, showing the profile drawable while loading and the
        // account drawable if loading fails.
        if (replyList[position]?.image != null){
            val photoUri = replyList[position]?.image
            Glide.with(context)
                    .load(photoUri)
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_account)
                    .circleCrop()
                    .into(holder.ciProfile)
        } else {
            // A recycled row drops the avatar it showed before and shows the placeholder.
            Glide.with(context).clear(holder.ciProfile)
        }
    }

    inner class ReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener {
        var ciProfile: CircleImageView
        var tvCommentTime: TypefacedTextViewLight
        var tvName: TypefacedTextViewBold
        var tvCommentText: TypefacedTextViewRegular
        var btLike: ImageView
        var likeCount: TypefacedTextViewLight
        init {
            ciProfile = itemView.findViewById(R.id.profile_image)
            tvCommentTime = itemView.findViewById(R.id.commentTime)
            tvName = itemView.findViewById(R.id.tv_name)
            tvCommentText = itemView.findViewById(R.id.commentText)
            btLike = itemView.findViewById(R.id.likeButton)
            likeCount = itemView.findViewById(R.id.likesCount)
            // bindingAdapterPosition is the row's index at tap time and can be
            // RecyclerView.NO_POSITION while an update is still pending.
            btLike.setOnClickListener {
                thisItemClickListener.btLikeClick(bindingAdapterPosition)
            }
            itemView.setOnLongClickListener(this)
        }

        /**
         * Returning true consumes the long press, so no ordinary click follows it.
         */
        override fun onLongClick(view: View): Boolean {
            thisItemClickListener.itemLongClick(bindingAdapterPosition)
            return true
        }
    }
    fun clearAll() {
        replyList.clear()
        notifyDataSetChanged()
    }

    /**
     * indexOf matches by equals, so only the first equal reply is removed; a reply not in the list
     * changes nothing.
     */
    fun remove(model: Reply) {
        val position = replyList.indexOf(model)
        if (position > -1) {
            replyList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }
    /**
     * Swaps in the given list without copying; later changes go to this new list.
     */
    fun updateList(list: MutableList<Reply>){
        replyList = list
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return replyList.size
    }

    interface ItemClickListener {
        fun btLikeClick(adapterPosition: Int)
        fun itemLongClick(adapterPosition: Int)
    }
    fun addAll(replyResults: List<Reply?>) {
        for (result in replyResults) {
            if (result != null)
                add(result)
        }
    }

    /**
     * Clears the current list in place, then adds the non-null replies and redraws everything.
     */
    fun updateData(newData: List<Reply?>) {
        replyList.clear()
        val filteredList = newData.filterNotNull()
        replyList.addAll(filteredList)
        notifyDataSetChanged()
    }

    /**
     * Appends and reports the new last index, e.g. a fifth reply is inserted at position 4.
     */
    fun add(r: Reply) {
        replyList.add(r)
        notifyItemInserted(replyList.size - 1)
    }
    /**
     * Future timestamps give a negative gap, shown as "Just now". Units truncate, so 90 s gives "1
     * minutes ago". Weeks run to 30 days (2592000 s): 10 days gives 10/7 = 1 week.
     */
    fun convert_date_to_count(timestampInSeconds: Long): String {
        // Both values are whole seconds, so the gap is truncated to the second.
        val currentTimestampInSeconds = System.currentTimeMillis() / 1000
        val elapsedTimeInSeconds = currentTimestampInSeconds - timestampInSeconds

        // Branches are tried in order, so each applies only above the previous bound.
        return when {
            elapsedTimeInSeconds < 1 -> "Just now"
            elapsedTimeInSeconds < 60 -> "$elapsedTimeInSeconds seconds ago"
            // Example: 3599 s gives 59 minutes, while 3600 s reaches the hours branch as 1 hours.
            elapsedTimeInSeconds < 3600 -> "${TimeUnit.SECONDS.toMinutes(elapsedTimeInSeconds)} minutes ago"
            elapsedTimeInSeconds < 86400 -> "${TimeUnit.SECONDS.toHours(elapsedTimeInSeconds)} hours ago"
            elapsedTimeInSeconds < 604800 -> "${TimeUnit.SECONDS.toDays(elapsedTimeInSeconds)} days ago"
            // 29 days gives 29 / 7 = 4 weeks ago.
            elapsedTimeInSeconds < 2592000 -> "${TimeUnit.SECONDS.toDays(elapsedTimeInSeconds) / 7} weeks ago"
            // Months run to 365 days and divide days by 30, so 300 days gives "10 months ago".
            elapsedTimeInSeconds < 31536000 -> "${TimeUnit.SECONDS.toDays(elapsedTimeInSeconds) / 30} months ago"
            else -> "${TimeUnit.SECONDS.toDays(elapsedTimeInSeconds) / 365} years ago"
        }
    }
}
