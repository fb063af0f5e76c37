/*
 * Groups one list of top courses with one list of recommended content items.
 */
package com.valmerix.datamodels

import java.util.ArrayList

data class QuestionPageContentDataResponse(
    val topCourseslist: ArrayList<TopCourseListModel>,
    val recomendedcontent: ArrayList<RecommendedListModel>
)
