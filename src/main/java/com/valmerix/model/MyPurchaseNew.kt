/*
 * Gson-mapped response that pairs a list of purchase records with a list of category entries and
 * an invite code with its link.
 */
package com.valmerix.model

import com.valmerix.datamodels.CourseDictionary
import com.google.gson.annotations.SerializedName

data class MyPurchaseNew(
    @SerializedName("PurchasesDataList")
    val PurchasesDataList: List<PurchasesData>?,
    @SerializedName("Categorieslist")
    val Categorieslist: ArrayList<CourseDictionary.UserCategoriesOfInterest>?,
    @SerializedName("inviteCode")
    val inviteCode: String,
    @SerializedName("inviteCodeLink")
    val inviteCodeLink :String
)
