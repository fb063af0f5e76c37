/*
 * Gson-mapped result entry with a title, date, ids and a score against a maximum score, all
 * nullable.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class OtherUsersTopResultsItem(
    @SerializedName("date")
    val date: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("maxScore")
    val maxScore: Float?,
    @SerializedName("score")
    val score: Float?,
    @SerializedName("title")
    val title: String?
)
