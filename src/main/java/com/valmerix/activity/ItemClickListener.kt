/*
 * Serves as the item-click and confirm-dialog callback for several screens, with an integer case
 * choosing which screen the stored context is cast to. onConfirm only closes an activity, while
 * onItemClick opens a course from a category list, switches the bundle filter on the plans screen,
 * opens a recently viewed item in a viewer chosen by its type, opens a learn-screen course and
 * prefetches sub-courses, or opens a popular test's instructions. Each branch casts context
 * without checking, so the case must match the object passed to the constructor.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.valmerix.asynctask.CourseDownloader
import com.valmerix.base.BaseBindingFragment.Companion.isNetworkConnected
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.RecommendedDocFragment
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.valmerix.viewmodels.CourseDetailsViewModel
import com.valmerix.util.AppNavigator

class ItemClickListener : com.valmerix.callback.ItemClickListener, MessageDialog.ConfirmCallback {
    val case: Int
    val context: Any?

    constructor(obj:Any?, case:Int)
    {
        this.case = case
        context = obj
    }

    /**
     * case 0 finishes the forgot-password activity; every other case finishes
     * the profile activity.
     */
    override fun onConfirm() {
        if (case == 0)
            (context as ForgotPasswordActivity).finish()
        else
        {
            (context as EditProfileActivityKot).finish()
        }
    }

    override fun onItemClick(position: Int, view: View?) {

        if (case == 0)
        {
            val ctx = context as CategoryCourseActivity

            // Positions of -1 and positions beyond the course list are ignored.
            if (position > -1) {
                if (position < ctx.courses.size) {
                    AppNavigator.openCourse(ctx, ctx.courses[position].getIdString())
                }
            }
        }

        else if (case == 1)
        {
            val tempFrag = context as PlansPurchaseFragment

            // Only -1 is filtered here; any other position indexes courseCategories directly.
            if(position!=-1) {
                tempFrag.firebaseAnalytics!!.logEvent("Sub_include_courses_crs_click", null)
                val filterModels: MutableList<ViewMorePlansModel.Filterforcourse> =
                    tempFrag.subscriptionViewModel.courseCategories!!
                val filterModel: ViewMorePlansModel.Filterforcourse =
                    filterModels[position]
                val id = filterModel.bundleId
                // Loads the courses for the chosen bundle before the filter adapter marks the
                // selection.
                tempFrag.fetchCourseListWithBundleId(id.toInt())

                // The selected index is recorded before the filter adapter is refreshed.
                tempFrag.filterAdapter!!.selectedIndex = position
                tempFrag.filterAdapter!!.notifyDataSetChanged()
            }
        }

        else if (case == 2)
        {
            val tempFrag = context as CourseSubFragment
            val bundleData = Bundle()
            bundleData.putString("Clicked_Index", position.toString())
            tempFrag.firebaseAnalytics.logEvent("CourseScr_continue_learning", bundleData)


            // The position is used without a bounds check.
            val recentItems = tempFrag.continueLearningItems[position]

            Log.d(
                "CourseActivity_Depricated",
                "initRecentlyViewedData: " + tempFrag.continueLearningItems[position].getType()
            )
            // Types "t" and "p", in any letter case, open DocViewerActivity; every other type
            // opens ContentDisplayActivity. A null type throws on the first comparison.
            val intent =
                if (recentItems.getType()!!.equals("t", ignoreCase = true)
                    || recentItems.getType().equals("p", ignoreCase = true)
                ) {
                    Intent(tempFrag.activity, DocViewerActivity::class.java)
                } else {
                    Intent(tempFrag.activity, ContentDisplayActivity::class.java)
                }
            val conBundle = Bundle()
            conBundle.putLong("conId", recentItems.conId)
            conBundle.putString("contentType", recentItems.getType())
            conBundle.putString("click_src", "Course screen Recently Viewed")
            conBundle.putString("click_src_name", "Course screen")
            intent.putExtras(conBundle)
            tempFrag.startActivity(intent)
            CommonUtil.logContentOpen(tempFrag.getActivity(), "Learn Tab Recently Viewed", recentItems.getType())

        }

        else if (case == 3)
        {
            val tempFrag = context as LearnFragmentNew
            if (position > -1) {
                // The bound is checked against courseMap, while the course is looked up through
                // courseIds at the same position; a missing map entry throws on !!.
                if (position < tempFrag.courseMap.size) {
                    val courseForList: Course = tempFrag.courseMap.get(tempFrag.courseIds.get(position))!!

                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", "" + position)
                    tempFrag.firebaseAnalytics!!.logEvent("Learn_Screen_MyCourse_Click", bundle)

                    // Moves the clicked course to the front of courses2, e.g. [A, B, C] with C
                    // clicked becomes [C, A, B].
                    tempFrag.courses2!!.remove(courseForList)
                    tempFrag.courses2!!.add(0, courseForList)
                    val courseDetailsViewModel: CourseDetailsViewModel = CourseDetailsViewModel(
                        tempFrag.requireContext(), courseForList.getIdString(),
                    )
                    // The observer is tied to the fragment's lifecycle and receives the fragment,
                    // the course and this view model.
                    courseDetailsViewModel.courseDetailsLiveData
                        .observe(tempFrag, LearnFragmentNew.LiveDataFunctionObserver(com.valmerix.fragment.CourseDetailsObserver(tempFrag, courseForList,
                            courseDetailsViewModel)))
                    // Sub-courses are prefetched only when a network is available.
                    if (isNetworkConnected(tempFrag.requireContext())) {
                        // With 5 courses and position 1, 3 ≤ 5 so the courses at indices 1 and 2
                        // are downloaded; at position 4, 6 > 5 and the call ends with an empty
                        // sublist.
                        if (tempFrag.courses2 != null && position + 2 <= tempFrag.courses2!!.size) {
                            CourseDownloader(tempFrag.requireActivity(), tempFrag.userCacheManager!!.getToken()).downloadSubCourses(
                                tempFrag.courses2!!.subList(
                                    position, position + 2
                                )
                            )
                        } else if (tempFrag.courses2 != null && position + 1 < tempFrag.courses2!!.size) {
                            CourseDownloader(tempFrag.requireActivity(), tempFrag.userCacheManager!!.getToken()).downloadSubCourses(
                                tempFrag.courses2!!.subList(
                                    position, position + 1
                                )
                            )
                        } else {
                            CourseDownloader(tempFrag.requireActivity(), tempFrag.userCacheManager!!.getToken()).downloadSubCourses(
                                tempFrag.courses2!!.subList(position, position)
                            )
                        }
                    }
                }
            }
        }
        else
        {
            val tempFrag = context as RecommendedDocFragment

            // The event is logged before the checks, so ignored clicks are counted too.
            tempFrag.firebaseAnalytics.logEvent("LearnScr_headerTestScr_popular_click", null)
            // An empty list or -1 ends the click; other positions index tests directly.
            if (tempFrag.tests.size == 0 || position == -1)
                return

            val test: Test? = tempFrag.tests.get(position)
            AppNavigator.openTestInstructions(tempFrag.activity, test!!.getId(), "", test.getCourseId())
        }
    }

}
