/*
 * Routes list item clicks by action, casting target to the owner that action expects:
 * PlansPurchaseFragment, RecommendedDocFragment or EnrolledCoursesResolver. A target of the wrong
 * type for its action fails with ClassCastException on the first click. Each branch looks up the
 * clicked row by position in the owner's list. It then opens a course, the test instructions, or a
 * test list.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Test
import com.valmerix.fragment.EnrolledCoursesResolver
import com.valmerix.fragment.RecommendedDocFragment
import com.valmerix.fragment.UnAttemptedTestFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppNavigator

internal class ItemClickHandler2(
    private val target: Any,
    private val action: Int
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        when (action) {
            0 -> {
                val fragment = target as PlansPurchaseFragment
                // Ignores clicks that follow the previous one within a second
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // lastClickTime is written after every click, including ignored ones, so steady
                // tapping keeps being ignored. For example, clicks at 5000, 5800 and 6500 ms open
                // the course only once, because the later gaps are 800 and 700 ms.
                if (elapsedRealtime - fragment.lastClickTime > 1000L) {
                    val courseId = fragment.courses!![position].courseId
                    val courseName = fragment.courses!![position].courseName
                    fragment.openCourse(courseId, courseName)
                }
                fragment.lastClickTime = elapsedRealtime
            }
            1 -> {
                val fragment = target as RecommendedDocFragment
                fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_recommended_click", null)
                val test: Test = fragment.tests[position]
                // Passes an empty string as the third argument, together with the test's own
                // course id.
                AppNavigator.openTestInstructions(fragment.activity, test.testId, "", test.courseId)
            }
            else -> {
                val resolver = target as EnrolledCoursesResolver
                // Only positions from 0 to tests.size - 1 act; any other position is ignored
                // without logging.
                if (-1 < position) {
                    val fragment: UnAttemptedTestFragment = resolver.fragment
                    if (position < fragment.tests.size) {
                        fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_unattempted_click", null)
                        val courseId = fragment.tests[position].courseId
                        val isEnrolled = CommonUtil.isCourseEnrolled(fragment.enrolledCourses, courseId)
                        // A paid test whose course the user has not enrolled in opens the locked
                        // course flow; free tests and enrolled paid tests open the "All Tests"
                        // list.
                        if (fragment.tests[position].isPaid && !isEnrolled) {
                            fragment.openLockedCourse(fragment.tests[position].courseName, courseId)
                        } else {
                            fragment.startActivity(
                                Intent(fragment.requireContext(), HeaderSingleViewActivity::class.java)
                                    .putExtra("courseID", fragment.tests[position].courseId)
                                    .putExtra("Title", fragment.tests[position].title)
                                    .putExtra("TYPE", "TEST").putExtra("SubTitle", "All Tests")
                            )
                        }
                    }
                }
            }
        }
    }
}
