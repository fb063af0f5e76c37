/*
 * Describes a course option for a stats filter; a no-argument instance has a null couId and the
 * title "All Courses".
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class CoursesListForStatsFilterData(
    @SerializedName("couIcon")
    val couIcon: String? = "",
    @SerializedName("couId")
    var couId: Int? = null,
    @SerializedName("title")
    val title: String? = "All Courses"
)
