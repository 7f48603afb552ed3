package com.galvitix.android.models

/** The explore genres: msg is "true" on success. */
data class CategoryModel(val msg: String?, val data: List<Category>?) {
    data class Category(val category_icon: String?, val categoryid: Int?, val category: String?, val key: String?)
}
