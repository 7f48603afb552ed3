/*
 * Clears the fragment's comment text box when invoked; the nullable Void argument is ignored.
 */
package com.galvitix.android.ui.videoplayerscreen

internal class ClearCommentInput(private val fragment: VideoPlayerFragment) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        fragment.binding.commentEditText.text?.clear()
    }
}
