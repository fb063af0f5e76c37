/*
 * Turns a sub course's per-difficulty question counts into up to three test entries on the
 * activity's view model. success marks the API as called at once. After a one-second delay on the
 * main dispatcher, it builds an Easy, Medium or Hard entry for each level with enough questions
 * and stores them in filterMap under keys 1 to 3. Last, it writes how many were added to
 * dynamicTestCount. API errors are ignored.
 */
package com.valmerix.Course

import android.app.Activity
import com.valmerix.datamodels.ContentItem4
import com.valmerix.datamodels.QuestionTypeCount
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubCourseQuestionsCountResolver(private val activity: SubCourseActivity, activity1: Activity, tag: String): ResponseResolver<QuestionTypeCount?>
    (activity1, "GetSubCourseQuestionsCount", tag) {
    override fun success(response: QuestionTypeCount?) {

        activity.isApiCalled = true

        // Runs on Dispatchers.Main so the view model and activity fields are written from the main
        // thread; the one-second wait comes before any entry is built.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            // Counts the entries added. It stays 0 for a null response, and dynamicTestCount is
            // still written below in that case.
            var level = 0


            if (response != null) {
                if (response.beginnerCount != 0)        // Beginer
                {
                    // A level gets a test only with at least 5 questions. The shown count is
                    // rounded down to a multiple of 10 once it reaches 10, then capped at 30. For
                    // example, 7 stays 7, 27 becomes 20, 45 becomes 40 then 30, and 4 adds
                    // nothing.
                    if (response.beginnerCount >= 5) {
                        var questionCount = response.beginnerCount
                        if (questionCount >= 10) {
                            questionCount = (questionCount / 10) * 10
                        }
                        questionCount = Math.min(questionCount, 30)

                        val contentItem: ContentItem4? = ContentItem4().apply {
                            this.setTitle(activity.viewModel.courseTitle + " Test - Level 1 (Easy)")
                            this.setQuestionCount(questionCount.toString())
                            this.setTestFlag()
                            this.setDifficulty("Easy")
                            this.setVisible()
                        }
                        activity.viewModel.filterMap[1] = contentItem!!
                        level++
                        activity.viewModel.hasEasyTest = true
                        // The activity keeps the raw count from the response, not the rounded
                        // value shown in the entry.
                        activity.beginnerQuestionCount = response.beginnerCount

                    }
                }
                if (response.intermediateCount != 0)         // Intermediate
                {
                    // Same threshold, rounding and cap as the beginner level, stored under key 2.
                    if (response.intermediateCount >= 5) {
                        var questionCount = response.intermediateCount
                        if (questionCount >= 10) {
                            questionCount = (questionCount / 10) * 10
                        }
                        questionCount = Math.min(questionCount, 30)

                        val contentItem: ContentItem4? = ContentItem4().apply {
                            this.setTitle(activity.viewModel.courseTitle + " Test - Level 2 (Medium)")
                            this.setQuestionCount(questionCount.toString())
                            this.setTestFlag()
                            this.setDifficulty("Medium")
                            this.setVisible()

                        }
                        activity.viewModel.filterMap[2] = contentItem!!
                        level++
                        activity.viewModel.hasMediumTest = true
                        activity.intermediateQuestionCount = response.intermediateCount
                    }
                }
                if (response.advancedCount != 0)         // Advanced
                {
                    // Same rule again, stored under key 3.
                    if (response.advancedCount >= 5) {
                        var questionCount = response.advancedCount
                        if (questionCount >= 10) {
                            questionCount = (questionCount / 10) * 10
                        }
                        questionCount = Math.min(questionCount, 30)

                        val contentItem: ContentItem4? = ContentItem4().apply {
                            this.setTitle(activity.viewModel.courseTitle + " Test - Level 3 (Hard)")
                            this.setQuestionCount(questionCount.toString())
                            this.setTestFlag()
                            this.setVisible()
                            this.setDifficulty("Hard")
                        }
                        activity.viewModel.filterMap[3] = contentItem!!
                        level++
                        activity.viewModel.hasHardTest = true
                        activity.advancedQuestionCount = response.advancedCount
                    }
                }
            }
            // Written once after all three levels, with a value from 0 to 3.
            activity.viewModel.dynamicTestCount.value = level
        }

    }

    override fun onApiError(error: APIError) {
    }
}
