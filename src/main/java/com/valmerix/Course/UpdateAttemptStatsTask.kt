/*
 * Copies the counts and the percent from ContentAttemptedCalc into the view model's observable
 * values. ContentAttemptedCalc runs it on the main thread through withContext(Dispatchers.Main).
 */
package com.valmerix.Course

class UpdateAttemptStatsTask {
    private lateinit var activity: SubCourseActivity
    private var attemptedNotes = 0
    private var attemptedQuiz = 0
    private var impAttemptedQuiz = 0
    private var attemptedBookmark = 0
    private var percentInt = 0

    constructor(
        subCourseActivity: SubCourseActivity,
        attemptedNotes: Int,
        attemptedQuiz: Int,
        impAttemptedQuiz: Int,
        attemptedBookmark: Int,
        percentInt: Int
    ) {
        activity = subCourseActivity
        this.attemptedNotes = attemptedNotes
        this.attemptedQuiz = attemptedQuiz
        this.impAttemptedQuiz = impAttemptedQuiz
        this.attemptedBookmark = attemptedBookmark
        this.percentInt = percentInt
    }

    fun run() {
        // filterCountB gets attemptedQuiz, filterCountD gets attemptedBookmark, filterCountC gets
        // impAttemptedQuiz, filterCountA gets attemptedNotes, and tabCount gets the percent.
        activity.viewModel.filterCountB.value = attemptedQuiz
        activity.viewModel.filterCountD.value = attemptedBookmark
        activity.viewModel.filterCountC.value = impAttemptedQuiz
        activity.viewModel.filterCountA.value = attemptedNotes
        activity.viewModel.tabCount.value = percentInt
    }
}
