/*
 * Routes list-item clicks to one of four screens chosen by kind, casting target to the type that
 * kind expects. Kind 0 opens a course's document list after checking lock state against the user's
 * subscribed courses. Kind 1 applies a referral code on the plans screen, and kind 2 opens a
 * teacher's course. Any other kind opens payment for a purchased bundle when the network is up.
 * The clicked index i selects the item from that screen's list.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.BundleCourse
import com.valmerix.datamodels.Course
import com.valmerix.fragment.CreatedCoursesFragment
import com.valmerix.model.AllCourse
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.AppNavigator

class ItemClickListener2(val target: Any?, val kind: Int) : ItemClickListener {
    override fun onItemClick(i: Int, view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as CourseDocsResolver
                // A negative position, such as -1, does nothing; an index past the end of courses
                // returns silently below.
                if (i > -1) {
                    val lObjCourseDocsFragment = fragment.docsFragment
                    if (lObjCourseDocsFragment.courses.size <= i) return

                    val mObjAllCourse: Course = lObjCourseDocsFragment.courses[i]
                    val b = Bundle()
                    b.putString("Clicked_Index", i.toString() + "")
                    lObjCourseDocsFragment.analytics.logEvent("LearnScr_headerDocVid_AllVideos_course", b)
                    // docTitle holds the clicked course id and is compared below against the ids
                    // of the user's subscribed courses.
                    lObjCourseDocsFragment.docTitle = mObjAllCourse.getCourseId()
                    // Reset before each check, so showHeader is true only when a subscribed course
                    // matches this click.
                    lObjCourseDocsFragment.showHeader = false
                    try {
                        // Any exception during the check is swallowed, which leaves showHeader
                        // false unless a match was already found.
                        if (lObjCourseDocsFragment.userCacheManager.getUserData() != null && lObjCourseDocsFragment.userCacheManager.isSubscribed()) {
                            lObjCourseDocsFragment.allCourses = lObjCourseDocsFragment.userCacheManager.getUserData().getCourses()
                            for (j in lObjCourseDocsFragment.allCourses.indices) {
                                // The comparison ignores case after converting the id to a string,
                                // so id 42 matches docTitle "42".
                                if (java.lang.String.valueOf(lObjCourseDocsFragment.allCourses[j].getCourseId()).equals(lObjCourseDocsFragment.docTitle, ignoreCase = true)) {
                                    lObjCourseDocsFragment.showHeader = true
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                    }

                    lObjCourseDocsFragment.sectionId = mObjAllCourse.getCatId()
                    lObjCourseDocsFragment.courseName = mObjAllCourse.getCatName()
                    // A locked course opens only if the user is subscribed to it; otherwise the
                    // locked dialog is shown and nothing is opened. For example, locked and
                    // subscribed means the list opens.
                    if (mObjAllCourse.isLocked() && !lObjCourseDocsFragment.showHeader) {
                        lObjCourseDocsFragment.showLockedDialog(mObjAllCourse.getCurrentBundleId(), lObjCourseDocsFragment.docTitle)
                        return
                    }
                    lObjCourseDocsFragment.binding.progressBar.visibility = View.GONE
                    // Reset to "0" before the document list is opened.
                    lObjCourseDocsFragment.lastChapterId = "0" //init
                    // The subscription flag travels with the intent under
                    // isActiveSubscriptionOfCourseID, together with type DOC and the course id.
                    lObjCourseDocsFragment.startActivity(Intent(lObjCourseDocsFragment.requireContext(), HeaderSingleViewActivity::class.java)
                            .putExtra("courseID", mObjAllCourse.getCourseId())
                            .putExtra("Title", mObjAllCourse.title)
                            .putExtra("TYPE", "DOC")
                            .putExtra("SubTitle", "All Docs")
                            .putExtra("isActiveSubscriptionOfCourseID", lObjCourseDocsFragment.showHeader))
                }
            }
            1 -> {
                val fragment = target as PlansPurchaseFragment
                // The non-null assertion throws if firebaseAnalytics has not been set.
                fragment.firebaseAnalytics!!.logEvent("Sub_halfScr_popup_1_claim_btn_click", null)
                // Referral EDRV250 is skipped only when the coupon container is visible and the
                // amount is at least 250. For example, 300 with the coupon visible returns, while
                // 200 or an empty amount applies it.
                if (!TextUtils.isEmpty(fragment.amountText)) {
                    // amountText must parse as a number; text such as "abc" throws
                    // NumberFormatException, which is not caught here.
                    val medi = java.lang.Double.valueOf(fragment.amountText)
                    if ((fragment.binding.couponLayout.couponContainer as RelativeLayout).visibility == View.VISIBLE) {
                        if (medi.toDouble() < 250) fragment.applyReferral2("EDRV250", "0") else {
                            return
                        }
                    } else fragment.applyReferral2("EDRV250", "0")
                } else {
                    fragment.applyReferral2("EDRV250", "0")
                }
            }
            2 -> {
                val fragment = target as CreatedCoursesFragment
                // Returns when the fragment is detached, so the activity!! calls below have an
                // activity to use.
                if (!fragment.isAdded) return
                val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.activity!!)
                firebaseAnalytics.logEvent("TeacherProfile_Courses", null)
                // The course id is read from popularCourses at the clicked index, cast to
                // AllCourse.
                AppNavigator.openCourse(fragment.activity, java.lang.String.valueOf((fragment.popularCourses[i] as AllCourse).getId()))
            }
            else -> {
                val myPurchasesActivity = target as MyPurchasesActivityK
                // Without a network, only a no-internet toast is shown and no screen opens.
                if (!CommonUtil.isNetworkAvailable(myPurchasesActivity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(myPurchasesActivity)
                } else {
                    val args = Bundle()
                    args.putString("catId", myPurchasesActivity.catId)
                    args.putString("catName", myPurchasesActivity.catName)
                    // An empty bundleId becomes 0; otherwise it is parsed as an integer, so "17"
                    // gives 17.
                    args.putInt("bundleId", if ((myPurchasesActivity.myExamList[i] as BundleCourse).bundleId.isNotEmpty()) (myPurchasesActivity.myExamList[i] as BundleCourse).bundleId.toInt() else 0)
                    // courseId is always "0" on this path; the bundle is identified through
                    // bundleId instead.
                    args.putString("courseId", "0")
                    val pageIntent = Intent(myPurchasesActivity, PaymentBaseActivity::class.java)
                    pageIntent.putExtras(args)
                    myPurchasesActivity.startActivity(pageIntent)
                }
            }
        }
    }
}
