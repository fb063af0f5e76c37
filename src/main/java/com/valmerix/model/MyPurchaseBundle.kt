/*
 * Gson-mapped holder for a list of bundle entries and a show-more flag.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class MyPurchaseBundle(
    @SerializedName("bundleCoursesList")
    val bundleCoursesList: ArrayList<BundleListData>?,
    @SerializedName("isShowmore")
    val isShowmore: Boolean
)
