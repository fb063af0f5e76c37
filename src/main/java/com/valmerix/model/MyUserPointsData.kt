/*
 * Gson-mapped record of level, counts, study time and categories; counts and study time arrive as
 * strings, not numbers.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable, so each missing JSON key reads as null.
 */
data class MyUserPointsData(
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
