/*
 * Routes item clicks for five screens, with kind deciding how target is cast. Kind 0 opens a
 * course's video list or a locked dialog, and kind 1 seeks a video player to a timeline entry.
 * Kind 2 records a chapter choice in a test screen, kind 3 opens a recommended test's
 * instructions, and any other kind opens a course's test list or a locked dialog. Kind 0 writes
 * several fields on the screen held by its target before deciding what to open, so those fields
 * reflect the last click. Kind 0 and the final case follow the same rule: a locked course opens
 * only if the user is subscribed to it.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.RecommendedTestFragment
import com.valmerix.fragment.UnAttemptedTestFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppNavigator

class ItemClickDispatcher(private val target: Any, private val kind: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        when (kind) {
            0 -> {
                val allVideosHolder = target as CourseEnrolledCallback
                // Clicks outside the course list are ignored.
                if (position > -1 && position < allVideosHolder.screen.courses.size) {
                    val course = allVideosHolder.screen.courses[position]
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", position.toString())
                    allVideosHolder.screen.analytics.logEvent(
                        "LearnScr_headerDocVid_AllVideos_course",
                        bundle
                    )
                    // docTitle holds the clicked course id, and the subscription search below
                    // compares against it.
                    allVideosHolder.screen.docTitle = course.courseId
                    allVideosHolder.screen.lastChapterId = "0"
                    allVideosHolder.screen.docTitle = course.courseId
                    allVideosHolder.screen.sectionTitle = course.catId
                    allVideosHolder.screen.courseName = course.catName
                    // hasMore starts false and becomes true only if the logged-in user's course
                    // list contains this id; any exception during that lookup is swallowed and
                    // leaves the value as it is at that point.
                    allVideosHolder.screen.hasMore = false
                    try {
                        if (allVideosHolder.screen.userCacheManager.getUserData() != null && allVideosHolder.screen.userCacheManager.isLoggedIn()) {
                            allVideosHolder.screen.allCourses =
                                allVideosHolder.screen.userCacheManager.getUserData().getCourses()
                            for (index in allVideosHolder.screen.allCourses.indices) {
                                // The ids are compared as strings, with the stored course id
                                // converted through toString.
                                if (allVideosHolder.screen.allCourses[index].courseId.toString() == allVideosHolder.screen.docTitle) {
                                    allVideosHolder.screen.hasMore = true
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // A locked course the user does not own shows the locked dialog with its
                    // bundle id; otherwise the video list opens.
                    if (course.isLocked && !allVideosHolder.screen.hasMore) {
                        allVideosHolder.screen.showLockedDialog(
                            course.currentBundleId,
                            allVideosHolder.screen.docTitle
                        )
                    } else {
                        allVideosHolder.screen.binding.progressBar.visibility =
                            View.GONE
                        // Opens the single view screen in video mode and passes the subscription
                        // result from above as an extra.
                        allVideosHolder.screen.startActivity(
                            Intent(
                                allVideosHolder.screen.requireContext(),
                                HeaderSingleViewActivity::class.java
                            )
                                .putExtra("courseID", course.courseId).putExtra(
                                    "Title", course.title
                                ).putExtra(
                                    "TYPE",
                                    "VIDEO"
                                ).putExtra("SubTitle", "All Videos").putExtra(
                                    "isActiveSubscriptionOfCourseID", allVideosHolder.screen.hasMore
                                )
                        )
                    }
                }
            }
            1 -> {
                val contentPageActivity_Depricated = target as ContentPageActivity_Depricated
                // Only -1 is rejected, so a position past the end of contentItems2 throws on the
                // lookup below.
                if (position != -1) {
                    contentPageActivity_Depricated.firebaseAnalytics.logEvent(
                        "VidScr_timeline_click", null
                    )
                    contentPageActivity_Depricated.contentItems2[position].startTime.toInt()
                    Log.e(
                        "web",
                        "seektime" + contentPageActivity_Depricated.contentItems2[position].startTime
                    )
                    if (position != -1) {
                        val youTubePlayer = contentPageActivity_Depricated.youTubePlayer
                        if (youTubePlayer != null) {
                            // Seek the player to the item's time; on failure the player is set up again
                            try {
                                // Seconds are turned into milliseconds for the seek, so a start
                                // time of 75 gives 75000.
                                val seekMillis = contentPageActivity_Depricated.contentItems2[position].startTime
                                    .toInt() * 1000
                                val playerImpl = youTubePlayer as com.google.android.youtube.player.YouTubePlayer
                                playerImpl.seekToMillis(seekMillis)
                            } catch (e: Exception) {
                                contentPageActivity_Depricated.initYouTubePlayer()
                            }
                        }
                    }
                }
            }
            2 -> {
                val unAttemptedTestActivity = target as UnAttemptedTestActivity
                unAttemptedTestActivity.analytics?.logEvent("LearnScr_headerTestScr_chapters_list_clk", null)
                // The chapter dialog is closed before the selection is stored.
                unAttemptedTestActivity.chapterDialog.dismiss()
                // selectedChapter keeps the list position, not a chapter id.
                unAttemptedTestActivity.selectedChapter = position
                try {
                    unAttemptedTestActivity.testsList.getChildAt(position).y
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val recommendedTestFragment = target as RecommendedTestFragment
                recommendedTestFragment.analytics.logEvent(
                    "LearnScr_headerTestScr_popular_click", null
                )
                // Nothing opens when the list is empty or the position is -1; larger positions are
                // not checked.
                if (recommendedTestFragment.oldRecommendedTests.size == 0 || position == -1) {
                    return
                }
                val oldRecommendedTest =
                    recommendedTestFragment.oldRecommendedTests[position]
                // The test id, an empty string and the course id are passed to open the
                // instructions screen.
                AppNavigator.openTestInstructions(recommendedTestFragment.activity, oldRecommendedTest.id, "", oldRecommendedTest.courseId)
            }
            else -> {
                val unAttemptedTestFragment = target as UnAttemptedTestFragment
                // Both bounds must hold before anything is logged or opened.
                if (-1 < position) {
                    if (position < unAttemptedTestFragment.courses.size) {
                        unAttemptedTestFragment.firebaseAnalytics.logEvent(
                            "LearnScr_headerTestScr_unattempted_click", null
                        )
                        val courseId = unAttemptedTestFragment.courses[position].courseId
                        // Here the subscription check is delegated to CommonUtil against the
                        // fragment's user cache, instead of scanning the user's courses as kind 0
                        // does.
                        val hasMoreCourses =
                            CommonUtil.isCourseSubscribed(unAttemptedTestFragment.userCache, courseId)
                        if (unAttemptedTestFragment.courses[position].isLocked && !hasMoreCourses) {
                            unAttemptedTestFragment.showLockedDialog(
                                unAttemptedTestFragment.courses[position].currentBundleId,
                                courseId
                            )
                        } else {
                            // Opens the same single view screen as kind 0 but in test mode, and
                            // without the subscription extra.
                            unAttemptedTestFragment.startActivity(
                                Intent(
                                    unAttemptedTestFragment.requireContext(),
                                    HeaderSingleViewActivity::class.java
                                )
                                    .putExtra(
                                        "courseID",
                                        unAttemptedTestFragment.courses[position].courseId
                                    )
                                    .putExtra(
                                        "Title",
                                        unAttemptedTestFragment.courses[position].title
                                    )
                                    .putExtra("TYPE", "TEST").putExtra(
                                        "SubTitle", "All Tests"
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
