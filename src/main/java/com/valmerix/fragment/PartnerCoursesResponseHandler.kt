/*
 * Rebuilds the fragment's partner-course list from a course response and lays out the matching
 * row. Non-200, null or empty responses return at once and leave the previous list and views
 * untouched. Otherwise the list is cleared and refilled with the courses the user is not enrolled
 * in, the layout manager and title are set, the adapter is refreshed, and the row is shown only if
 * any course remains.
 */
package com.valmerix.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.Course
import com.valmerix.databinding.ContentDataBinding
import kotlin.jvm.internal.Lambda
import retrofit2.Response
import java.util.ArrayList

class PartnerCoursesResponseHandler(private val fragment: LearnFragmentNew) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val response = p1 as Response<ArrayList<Course>?>
        if (response.code() != 200) {
            return
        }
        val courses = response.body()
        if (courses == null || courses.size == 0) {
            return
        }
        val partnerCourses1 = fragment
        if (partnerCourses1 != null && (partnerCourses1.myPartnerCourses != null)) {
            partnerCourses1.myPartnerCourses!!
                .clear()
        }
        for (course in courses) {
            if (!course.isEnrolled && partnerCourses1.myPartnerCourses != null) {
                partnerCourses1.myPartnerCourses!!.add(course)
            }
        }
        val partnerCourses = fragment
        val layoutManager: RecyclerView.LayoutManager
        // One course gets a single horizontal row; zero or several get a horizontal grid two rows
        // high, so three courses fill two columns.
        layoutManager =
            if (partnerCourses.myPartnerCourses != null && partnerCourses.myPartnerCourses!!.size == 1) {
                LinearLayoutManager(fragment.activity, LinearLayoutManager.HORIZONTAL, false)
            } else {
                GridLayoutManager(fragment.activity, 2, LinearLayoutManager.HORIZONTAL, false)
            }
        val dataBinding = fragment.binding as ContentDataBinding
        dataBinding.rvFirst.layoutManager = layoutManager
        val courseListAdapter = fragment.courseListAdapter
        if (courseListAdapter != null) {
            courseListAdapter.notifyDataSetChanged()
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(fragment.categoryName)
        stringBuilder.append(" Partner Courses")
        dataBinding.tvFirst.text = stringBuilder.toString()
        val partnerCourses2 = fragment
        // myPartnerCourses must be non-null here; if every returned course is enrolled the list is
        // empty and both the row and the title are hidden.
        if (partnerCourses2.myPartnerCourses!!.size > 0) {
            val firebaseAnalytics = fragment.firebaseAnalytics
            firebaseAnalytics!!.logEvent("LearnScr_PartnerCourses_View", null)
            dataBinding.rvFirst.visibility = View.VISIBLE
            dataBinding.tvFirst.visibility = View.VISIBLE
        } else {
            dataBinding.rvFirst.visibility = View.GONE
            dataBinding.tvFirst.visibility = View.GONE
        }
        val listSize = fragment.myPartnerCourses!!.size
    }
}
