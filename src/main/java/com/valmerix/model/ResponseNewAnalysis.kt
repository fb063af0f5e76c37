/*
 * Holds one analysis response decoded by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation. Counts, averages and times arrive as strings, the two insight
 * lists as string arrays and IsQuickThinker as a boolean. Callers must parse numbers themselves
 * and handle null for any property.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and none has a default, so the class has no no-argument constructor,
 * and Gson builds it without running the constructor; any key absent from the JSON stays null. The
 * field: target puts each annotation on the backing field, which is what Gson reads, not on the
 * constructor parameter.
 */
data class ResponseNewAnalysis(
    @field:SerializedName("Average_Accuracy")
    val Average_Accuracy: String?,

    @field:SerializedName("Average_Percentile")
    val Average_Percentile: String?,

    @field:SerializedName("Average_Rank")
    val Average_Rank: String?,

    @field:SerializedName("AverageTimePerQuestion")
    val AverageTimePerQuestion: String?,

    @field:SerializedName("ContentRated")
    val ContentRated: String?,

    @field:SerializedName("Courses_Created")
    val Courses_Created: String?,

    @field:SerializedName("Courses_Enrolled")
    val Courses_Enrolled: String?,

    @field:SerializedName("Docs_and_Videos_Uploaded")
    val Docs_and_Videos_Uploaded: String?,

    @field:SerializedName("Docs_and_Videos_Viewed")
    val Docs_and_Videos_Viewed: String?,

    @field:SerializedName("Test_attempted")
    val Test_attempted: String?,

    @field:SerializedName("total_Attempted_Question")
    val total_Attempted_Question: String?,

    @field:SerializedName("Total_Ratings_On_My_Content")
    val Total_Ratings_On_My_Content: String?,

    @field:SerializedName("Total_Views_On_My_Content")
    val Total_Views_On_My_Content: String?,

    @field:SerializedName("Correct_Incorr_Quest")
    val Correct_Incorr_Quest: String?,

    @field:SerializedName("Total_Tests_Time")
    val Total_Tests_Time: String?,

    @field:SerializedName("LearningTime")
    val LearningTime: String?,

    @field:SerializedName("Total_Docs_Time")
    val Total_Docs_Time: String?,

    @field:SerializedName("InsightsGood")
    val InsightsGood: ArrayList<String>?,

    @field:SerializedName("InsightsBad")
    val InsightsBad: ArrayList<String>?,

    @field:SerializedName("AttemptPercentage")
    val AttemptPercentage: String?,

    @field:SerializedName("AttemptedQuestions")
    val AttemptedQuestions: String?,

    @field:SerializedName("TotalQuestions")
    val TotalQuestions: String?,

    @field:SerializedName("IsQuickThinker")
    val IsQuickThinker: Boolean?,

    @field:SerializedName("Correct_Quest")
    val Correct_Quest: String?,

    @field:SerializedName("Incorr_Quest")
    val Incorr_Quest: String?,
)
