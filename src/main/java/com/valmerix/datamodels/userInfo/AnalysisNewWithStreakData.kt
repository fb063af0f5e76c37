/*
 * Pairs a list of user analysis items with a longest-streak count, which Gson reads from the JSON
 * keys "list" and "longestStreaksCount".
 */
package com.valmerix.datamodels.userInfo

import com.google.gson.annotations.SerializedName

data class AnalysisNewWithStreakData(
    @SerializedName("list")
    val list: List<UserAnalysisItem>,
    @SerializedName("longestStreaksCount")
    val longestStreaksCount: Int
)
