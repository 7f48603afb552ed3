package com.galvitix.android.models

/** A file (e.g. a PDF) attached to a video. */
data class FileModel(val title: String?, val size: String?, val image: String?, val url: String?)
