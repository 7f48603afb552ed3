package com.galvitix.android.models

/** The fast-channel home: the asked channel with what it plays now. */
data class ASTVHomeResponse(val data: List<ASTVHome>?)
