package com.galvitix.android.recyclerview

/** A named layout animation resource. */
class AnimationItem(val name: String, val resourceId: Int)
