/*
 * Handles item clicks on the learn screen, choosing behaviour by the action code fixed at
 * construction: 0 filters the enrolled-course section by sub-category, 1 opens a not-yet-viewed
 * course, and any other value opens one of the user's own courses. Each branch reads and changes
 * the fragment's state through with(learnFragment), so the listener holds nothing but the fragment
 * and the action. Every branch logs an analytics event, and branch 0 times a fade-out, a delayed
 * filter task and a fade-in on the same title view.
 */
package com.valmerix.fragment

import android.animation.AnimatorSet
import com.valmerix.asynctask.CourseDownloader
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.valmerix.ViewIds
import com.valmerix.activity.RecommendedCourseActivity
import com.valmerix.base.BaseBindingFragment
import com.valmerix.callback.ItemClickListener
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ContentDataBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.util.AppNavigator

class CourseItemClickListener3(private val learnFragment: LearnFragmentNew, private val action: Int) : ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        with(learnFragment) {
                when (action) {
                    0 -> { // Sub-category dropdown click
                        firebaseAnalytics!!.logEvent("LearnScr_myCourse_subFltr_click", null)
                        // A negative position skips filtering and replays the tab switch for the
                        // interest tab already selected.
                        if (position >= 0) {
                            // Animate transition if supported
                            val currentTab = interestTabsAdapter!!.selectedPosition
                            val animatorSet = AnimatorSet()
                            // The fade-out lasts 100 ms and the filter task below runs at 120 ms,
                            // so the list changes only after the title has faded. Fades run only
                            // up to API level TIRAMISU; above it the filter still runs, without
                            // fading.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                                val titleOut = ObjectAnimator.ofFloat((binding as ContentDataBinding).enrolledCourses.tvCoursesJoined, "alpha", 1f, 0f)
                                titleOut.duration = 100
                                titleOut.interpolator = AccelerateDecelerateInterpolator()
                                animatorSet.play(titleOut)
                                animatorSet.start()
                            }

                            // Filter courses after the fade-out
                            Handler().postDelayed(SubCategoryFilterTask(learnFragment, currentTab, position), 120L)

                            // The fade-in waits 120 ms to match the filter delay and lasts 150 ms,
                            // so the title is fully back at about 270 ms.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                                val titleIn = ObjectAnimator.ofFloat((binding as ContentDataBinding).enrolledCourses.tvCoursesJoined, "alpha", 0f, 1f)
                                titleIn.startDelay = 120
                                titleIn.duration = 150
                                titleIn.interpolator = AccelerateDecelerateInterpolator()
                                animatorSet.play(titleIn)
                                animatorSet.start()
                            }
                        } else {
                            animateTabSwitch(interestTabsAdapter!!.selectedPosition)
                        }
                    }
                    1 -> {  // Not viewed course click
                        firebaseAnalytics!!.logEvent("LearnScr_crs_not_viewed", null)

                        // With no network the branch returns before isRetryNeeded is set.
                        if (!BaseBindingFragment.isNetworkConnected(requireContext())) {
                            androidx.activity.i0.showNoInternetToast(learnFragment, "requireActivity()")
                            return
                        }

                        // The last entry of the not-viewed list opens the recommended-course
                        // screen instead of a course.
                        if (position == filterCourseNotViewedList.size - 1) {
                            val intent = Intent(requireActivity(), RecommendedCourseActivity::class.java)
                            startActivity(intent)
                        } else {
                            // Ids of not-viewed courses clicked so far are kept in preferences as
                            // a JSON array; a missing or empty string starts a fresh set.
                            var notViewedSetString = preferences?.getString(
                                AppConstants.NOT_ACCESSED_COURSES_IDS_KEY,
                                "")
                            val gson = Gson()
                            // LinkedHashSet keeps the click order and ignores an id that is
                            // already stored, so clicking the same course twice leaves the saved
                            // array unchanged.
                            var notViewedSet: LinkedHashSet<String?>? = LinkedHashSet()
                            if (!TextUtils.isEmpty(notViewedSetString)) {
                                notViewedSet = gson.fromJson<LinkedHashSet<String?>?>(
                                    notViewedSetString,
                                    object : TypeToken<LinkedHashSet<String?>?>() {}.getType()
                                )
                            }
                            notViewedSet!!.add(filterCourseNotViewedList[position].courseId)
                            notViewedSetString = gson.toJson(notViewedSet)
                            preferences?.edit()?.putString(AppConstants.NOT_ACCESSED_COURSES_IDS_KEY,
                                notViewedSetString)?.apply()

                            AppNavigator.openCourse(requireActivity(), filterCourseNotViewedList[position].courseId, filterCourseNotViewedList[position].image, filterCourseNotViewedList[position].title, filterCourseNotViewedList[position].isInfinity)
                        }
                        // Raised after either navigation in this branch, the recommended screen as
                        // well as a course.
                        isRetryNeeded = true
                    }
                    else -> {    // Event listener for User's Course Click Listener
                        // The position is bounded by courseMap's size, and courseIds turns it into
                        // the key used to look up the course.
                        if (position > -1 && position < courseMap.size) {
                            val courseId = courseIds[position]
                            val course = courseMap[courseId]

                            val bundle = Bundle()
                            bundle.putString("Clicked_Index", position.toString())
                            firebaseAnalytics!!.logEvent("Learn_Screen_MyCourse_Click", bundle)

                            // Moves the clicked course to the front of courses2.
                            courses2!!.remove(course)
                            courses2!!.add(0, course!!)

                            val pos1 = position
                            // Sub-courses are then requested for up to three entries of the
                            // reordered list, starting at position: with five entries, position 2
                            // gives subList(2, 5), position 3 gives subList(3, 5) and position 4
                            // gives subList(4, 5).
                            if (courses2 != null && pos1 + 2 < courses2!!.size) {
                                CourseDownloader(requireActivity(), userCacheManager!!.getToken()).downloadSubCourses(courses2!!.subList(pos1, pos1 + 3))
                            } else if (courses2 != null && pos1  + 1 < courses2!!.size) {
                                CourseDownloader(requireActivity(), userCacheManager!!.getToken()).downloadSubCourses(courses2!!.subList(pos1 , pos1  + 2))
                            } else {
                                CourseDownloader(requireActivity(), userCacheManager!!.getToken()).downloadSubCourses(courses2!!.subList(pos1, pos1  + 1))
                            }

                            // Passes the fragment's course image and title views along with the
                            // course id, image, title and isInfinity flag.
                            AppNavigator.openCourse(requireActivity(), course.courseId, course.image, course.title, course.isInfinity, view?.findViewById<View>(ViewIds.ivCourseImage)!!, view?.findViewById<View>(ViewIds.tvTitle)!!)
                        }
                    }
                }
        }
    }
}
