package com.galvitix.android.models

/**
 * Affiliate redirect: HomeFragment opens value on the page named by page_context.
 */
data class AffiliateModel(val page_context: String?, val value: String?)
