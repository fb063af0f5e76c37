/*
 * Describes one course with its ids, icon, title and link, plus video, test and document counts.
 * Every field has a default, and liveClassCount is a String.
 */
package com.valmerix.datamodels

data class TopCourseListModel(
    val BaseCourse: String="",
    val CategoryId: String="",
    val CourseId: String="",
    val IconImage: String="",
    val Title: String="",
    val URL: String="",
    val liveClassCount: String="",
    val vidCount: Int=0,
    val testCount: Int=0,
    val docCount: Int=0
)
