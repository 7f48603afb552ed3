package com.galvitix.android.ui.videoplayerscreen

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class VideoPlayerFragmentClearCommentLambda3(private val fragment: VideoPlayerFragment) :
    Lambda<Unit>(1), Function1<Void?, Unit> {
    /**
     * Ignores its Void argument; empties the comment input if its text is not null.
     */
    override fun invoke(it: Void?) {
        fragment.binding.commentEditText.text?.clear()
    }
}
