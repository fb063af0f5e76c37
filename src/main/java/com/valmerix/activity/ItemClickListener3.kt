/*
 * Handles item clicks for two learn-area lists: code 0 serves the all-videos course list in
 * AllVediosOfCourses, and any other code serves the recently viewed list in LearnFragmentNew. The
 * course path copies the chosen course into fragment fields and sets hasMore when the logged-in
 * user's cached courses contain it. It then either shows the locked dialog or opens the video
 * list. The recent path logs the click, opens flash cards or one of two content screens by content
 * type, and records a content click.
 */
package com.valmerix.activity

import com.valmerix.util.AppNavigator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.util.CommonUtil

class ItemClickListener3(private val fragment: Fragment, private val type: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        when (type) {
            // Positions outside 0 until courses.size are ignored without any feedback.
            0 -> { val it = fragment as AllVediosOfCourses; if (position > -1 && position < it.courses.size) {
                    val course = it.courses[position]
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index",position.toString())
                    it.analytics.logEvent("LearnScr_headerDocVid_AllVideos_course",bundle)
                    it.docTitle = course.idString
                    it.lastChapterId = "0"
                    it.docTitle = course.idString
                    it.sectionTitle = course.catId
                    it.courseName = course.catName
                    // hasMore is reset first, so a result from an earlier click cannot leak into
                    // this one.
                    it.hasMore = false
                    // Any exception while reading the cache leaves hasMore false, so a locked
                    // course then shows the locked dialog.
                    try {
                        if (it.userCacheManager.getUserData() != null && it.userCacheManager.isLoggedIn()) {
                            it.allCourses = it.userCacheManager.getUserData().getCourses()
                            // Check if the docTitle course has an active subscription
                            for (ces in it.allCourses.indices) {
                                // Course ids are compared as strings: a cached id 42 becomes "42"
                                // and matches a course whose idString is "42".
                                val courseName = it.allCourses[ces].getCourseId().toString()
                                if (courseName == it.docTitle) {
                                    it.hasMore = true
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                     // Only show the locked-course dialog if the course is locked AND the user doesn't have an active subscription for this specific course
                     // If hasMore is true, it means the user has an active subscription for the docTitle course
                     if (course.isLocked && !it.hasMore) {
                         val docTitle = it.docTitle
                         it.showLockedDialog(course.currentBundleId, docTitle)
                     } else {
                         it.binding.progressBar.visibility = View.GONE
                         it.startActivity(
                             Intent(it.requireContext(), HeaderSingleViewActivity::class.java)
                                 .putExtra("courseID", course.idString)
                                 .putExtra("Title", course.title)
                                 .putExtra("TYPE", "VIDEO")
                                 .putExtra("SubTitle", "All Videos")
                                 .putExtra("isActiveSubscriptionOfCourseID", it.hasMore) // Pass user status
                         )
                     }
                }}
            else -> { val it = fragment as LearnFragmentNew
                    // Nothing happens once the fragment is detached, which also keeps
                    // requireActivity from throwing below.
                    if (it.isAdded) {
                        val bundle = Bundle()
                        bundle.putString("Clicked_Index", "" + position)
                        it.firebaseAnalytics!!.logEvent("Learn_Screen_RecentViewed_Click", bundle)
                        // Unlike code 0, the position is not range-checked, and a null list
                        // throws.
                        val content = it.recentlyViewedArrayList!![position]
                        // The flash-card match is exact and case-sensitive. A type "F" falls to
                        // the else branch and, since it starts with neither t nor p, opens
                        // ContentDisplayActivity.
                        if (content.type == "f") {
                            AppNavigator.openFlashCards(it.requireActivity(), "" + content.conId, "" + content.baseCourseId)
                        } else {
                            // Types starting with t or p, in any case, open in DocViewerActivity
                            // and others, including a null type, in ContentDisplayActivity.
                            val intent: Intent = if (content.type != null && (content.type!!.startsWith("t", ignoreCase = true)
                                || content.type!!.startsWith("p", ignoreCase = true))
                            ) {
                                Intent(it.activity, DocViewerActivity::class.java)
                            } else {
                                Intent(it.activity, ContentDisplayActivity::class.java)
                            }
                            val extras = Bundle()
                            extras.putLong("conId", content.conId)
                            extras.putString("contentType", content.type)
                            extras.putString("pageNo", content.pagesAndDuration)
                            extras.putString("click_src", "Learn Tab Recently Viewed")
                            extras.putString("click_src_name", "Learn Tab")
                            intent.putExtras(extras)
                            it.startActivity(intent)
                        }
                        // The content click is tracked for every type, flash cards included, after
                        // navigation has started.
                        CommonUtil.trackContentClick(
                            it.activity,
                            "Learn Tab Recently Viewed",
                            content.type
                        )
                    }
                }
        }
    }
}
