package com.galvitix.android.ui.videoplayerscreen

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class VideoPlayerFragmentClearCommentLambda1(private val fragment: VideoPlayerFragment) :
    Lambda<Unit>(1), Function1<Void?, Unit> {
    /**
     * Ignores its Void argument and only empties the comment input; null text is skipped.
     */
    override fun invoke(it: Void?) {
        fragment.binding.commentEditText.text?.clear()
    }
}
