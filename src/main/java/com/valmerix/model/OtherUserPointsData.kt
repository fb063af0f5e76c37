/*
 * Gson-mapped record with the same six nullable fields and JSON keys as MyUserPointsData, so one
 * payload shape fits both classes; counts and study time are strings.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class OtherUserPointsData(
    @SerializedName("Level")
    val Level: String?,
    @SerializedName("LevelNew")
    val LevelNew: String?,
    @SerializedName("TotalCorrectQuestion")
    val TotalCorrectQuestion: String?,
    @SerializedName("TotalUpvotes")
    val TotalUpvotes: String?,
    @SerializedName("categoriesOfInterest")
    val categoriesOfInterest: List<CategoriesOfInterest>?,
    @SerializedName("totalStudyTime")
    val totalStudyTime: String?
)
