/*
 * Gson-mapped record of one purchased bundle: identity, icon, price with currency display fields,
 * expiry state and the courses it contains.
 */
package com.valmerix.model

import com.valmerix.datamodels.Course
import com.google.gson.annotations.SerializedName

data class PurchasesData(
    @SerializedName("BundleIconPath")
    val BundleIconPath: String ,
    @SerializedName("BundleId")
    val BundleId: String,
    @SerializedName("BundleTitle")
    val BundleTitle: String,
    @SerializedName("ExpiryDate")
    val ExpiryDate: String,
    @SerializedName("IsCourseOnlybundle")
    val IsCourseOnlybundle: Boolean,
    @SerializedName("IsInfinitybundle")
    val IsInfinitybundle: Boolean,
    @SerializedName("Ishasbundle")
    val Ishasbundle: Boolean,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("bundleList")
    val bundleList: List<Any>,
    @SerializedName("bundlecourses")
    val bundlecourses: List<Course>,
    @SerializedName("catId")
    val catId: String,
    @SerializedName("catName")
    val catName: Any,
    @SerializedName("courseIdForCourseOnlybundle")
    val courseIdForCourseOnlybundle: Int,
    @SerializedName("isExpired")
    val isExpired: Boolean,
    @SerializedName("showCurrencySymbol")
    val showCurrencySymbol: String,
    @SerializedName("showCurrencyType")
    val showCurrencyType: String,
    @SerializedName("showRenewButton")
    val showRenewButton: Boolean
)
