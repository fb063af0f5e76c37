/*
 * Handles item clicks for four different screens, with kind deciding how target is cast and what
 * the click does. Kind 0 opens the payment screen for a bundle and closes the current activity.
 * Kind 1 logs the click, prefetches sub-courses and opens the chosen course with shared views.
 * Kind 2 opens a recommended course, and any other kind opens a course from a company profile's
 * list. Each case indexes a list held by its target, so position must refer to the same list the
 * adapter showed.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.asynctask.CourseDownloader
import com.valmerix.ViewIds
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.AppNavigator

class CourseItemClickListener(private val target: Any, private val kind: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        when (kind) {
            0 -> {
                val plansPurchaseFragment = target as PlansPurchaseFragment
                val bundle = Bundle()
                bundle.putString("catId", plansPurchaseFragment.subscriptionViewModel.catId)
                bundle.putString("catName", plansPurchaseFragment.subscriptionViewModel.catName)
                val bundleId = plansPurchaseFragment.buyTogetherList[position].bundleId
                // The bundle id goes into the extras as an Int, while courseId is sent as the
                // string "0".
                bundle.putInt("bundleId", bundleId.toInt())
                bundle.putString("courseId", "0")
                val intent = Intent(plansPurchaseFragment.requireActivity(), PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                plansPurchaseFragment.startActivity(intent)
                // The hosting activity finishes after the launch, so going back from the payment
                // screen skips this screen.
                plansPurchaseFragment.requireActivity().finish()
            }
            1 -> {
                val learnFragment = target as LearnFragmentNew
                // The bound is courseMap's size while the lookup indexes courseIds, so the two
                // must have matching lengths for the key lookup to stay in range.
                if (position > -1 && position < learnFragment.courseMap.size) {
                    val course = learnFragment.courseMap[learnFragment.courseIds[position]]
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", position.toString())
                    learnFragment.firebaseAnalytics!!.logEvent("Learn_Screen_MyCourse_Click", bundle)
                    // Prefetches up to three enrolled courses starting at the clicked one
                    val filterCourses = learnFragment.courses2
                    // The prefetch window shrinks near the end of the list: with 10 courses,
                    // position 7 gives indices 7 to 9, position 8 gives 8 and 9, and position 9
                    // gives only 9.
                    if (filterCourses != null && position + 2 < filterCourses.size) {
                        CourseDownloader(learnFragment.requireActivity(), learnFragment.userCacheManager!!.getToken()).downloadSubCourses(
                            learnFragment.courses2!!.subList(position, position + 3)
                        )
                    } else {
                        val remainingCourses = learnFragment.courses2
                        if (remainingCourses != null && position + 1 < remainingCourses.size) {
                            CourseDownloader(learnFragment.requireActivity(), learnFragment.userCacheManager!!.getToken()).downloadSubCourses(
                                learnFragment.courses2!!.subList(position, position + 2)
                            )
                        } else {
                            // This fallback still needs courses2 to be non-null and to contain
                            // position, otherwise the !! or subList throws.
                            CourseDownloader(learnFragment.requireActivity(), learnFragment.userCacheManager!!.getToken()).downloadSubCourses(
                                learnFragment.courses2!!.subList(position, position + 1)
                            )
                        }
                    }
                    // The course image and title views are looked up in the fragment's root view
                    // and passed for the transition; both are asserted non-null, as is the course
                    // found in the map.
                    AppNavigator.openCourse(learnFragment.requireActivity(), course!!.courseId, course.image, course.title, course.isEnrolled, learnFragment.view?.findViewById<View>(ViewIds.ivCourseImage)!!, learnFragment.view?.findViewById<View>(ViewIds.tvTitle)!!)
                }
            }
            2 -> {
                val recommendedCourseFragment = target as RecommendedCourseFragment
                // Positions outside the list are ignored, and courses is asserted non-null.
                if (position > -1 && position < recommendedCourseFragment.courses!!.size) {
                    val course = recommendedCourseFragment.courses!![position]
                    AppNavigator.openCourse(recommendedCourseFragment.activity, course.courseId)
                }
            }
            else -> {
                // Unlike the other cases, position is used here without a range check, so it must
                // be valid for allCoursesList.
                val compProfileActivity = target as NewCompProfileActivity
                FirebaseAnalytics.getInstance(compProfileActivity).logEvent("TeacherProfile_Courses", null)
                val courseItemJson = compProfileActivity.allCoursesList[position]
                // The numeric course id is passed in its string form.
                AppNavigator.openCourse(compProfileActivity, courseItemJson.id.toString())
            }
        }
    }
}
