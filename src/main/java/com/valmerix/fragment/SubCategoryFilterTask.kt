/*
 * Filters the learn screen's enrolled courses by a subcategory chosen from filteredCategories,
 * optionally limited to a parent chosen from categoriesOfInterest. It hides the view-more card and
 * collects courses whose category tree holds a subcategory of the chosen name. At parent position
 * 0 that subcategory may sit under any parent; otherwise it must sit under the parent with the
 * chosen name. Matches, with duplicates by couId removed, become courses2, then CourseListAdapter4
 * is rebuilt in list or grid mode and setupCoursesWithFilters redraws.
 */
package com.valmerix.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.datamodels.Course

class SubCategoryFilterTask(
    val fragment: LearnFragmentNew,
    val parentPosition: Int,
    val subCategoryPosition: Int
) : Runnable {

    override fun run() {
        // When the view-more card is showing and courses2 holds more than eight entries, the ninth
        // element of courses is marked row-enabled before the card is hidden.
        if ((fragment.binding as ContentDataBinding).enrolledCourses.cvViewMore1.getVisibility() == View.VISIBLE) {
            if (fragment.courses2!!.size > 8) {
                fragment.courses!!.get(8).setRowEnabled(true)
            }
            (fragment.binding as ContentDataBinding).enrolledCourses.cvViewMore1.setVisibility(View.GONE)
        }

        (fragment.binding as ContentDataBinding).enrolledCourses.lineSeparator.setVisibility(View.VISIBLE)

        val parentName = if (parentPosition == 0) "all" else fragment.categoriesOfInterest!![parentPosition].name
        // subCategoryPosition indexes filteredCategories, so that list must hold at least
        // subCategoryPosition+1 entries or this throws.
        val subCategoryName = fragment.filteredCategories!![subCategoryPosition].name

        val filteredCourses = ArrayList<Course>()
        for (course in fragment.courses!!) {
            if (course.categoryIdList != null && course.categoryIdList.size != 0) {
                for (parent in course.categoryIdList) {
                    if (parentName.equals("all", ignoreCase = true)) {
                        // For "all" parent, just check if the subcategory exists in any parent
                        if (parent.subCategories != null && parent.subCategories.size != 0) {
                            for (child in parent.subCategories) {
                                if (child.name.equals(subCategoryName, ignoreCase = true)) {
                                    filteredCourses.add(course)
                                    // This break leaves only the subcategory loop. Under "all", a
                                    // course with parents X and Y that each contain the chosen
                                    // subcategory is added twice, and the couId pass below keeps
                                    // one.
                                    break
                                }
                            }
                        }
                    } else {
                        // For specific parent, check if parent matches AND subcategory exists within that parent
                        if (parent.name.equals(parentName, ignoreCase = true)) {
                            if (parent.subCategories != null && parent.subCategories.size != 0) {
                                for (child in parent.subCategories) {
                                    if (child.name.equals(subCategoryName, ignoreCase = true)) {
                                        filteredCourses.add(course)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // filteredCourses is always a new list here, so the clear/addAll below changes only
        // courses2 and never courses.
        fragment.courses2 = filteredCourses
        // The first course for each couId is kept, in order, because HashSet.add returns false on
        // a repeat.
        val seen = HashSet<Any?>()
        val courses2List = ArrayList<Course>()
        for (item in filteredCourses) {
            if (seen.add(item.couId)) {
                courses2List.add(item)
            }
        }
        fragment.courses2!!.clear()
        fragment.courses2!!.addAll(courses2List)
        fragment.courses2!!.size.toString()

        // The click listener is a CourseItemClickListener3 tagged 2, unlike the category filter's
        // tag 1.
        fragment.courseListAdapter2 = CourseListAdapter4(
            fragment.requireActivity(),
            fragment.courseMap,
            fragment.courseIds,
            CourseItemClickListener3(fragment, 2)
        )

        (fragment.binding as ContentDataBinding).enrolledCourses.rvEnrolledCourses.setNestedScrollingEnabled(false)

        // Expanded mode uses a linear layout with listMode false. Otherwise a three-column grid
        // with listMode true is used.
        if (fragment.isCourseListExpanded) {
            fragment.courseListAdapter2!!.listMode = false
            (fragment.binding as ContentDataBinding).enrolledCourses.rvEnrolledCourses.setLayoutManager(LinearLayoutManager(fragment.activity))
        } else {
            fragment.courseListAdapter2!!.listMode = true
            (fragment.binding as ContentDataBinding).enrolledCourses.rvEnrolledCourses.setLayoutManager(GridLayoutManager(fragment.activity, 3))
        }

        fragment.courses!!.size
        // filterName gets only the parent name, or "all" at position 0. The subcategory name is
        // not passed to the adapter here.
        fragment.courseListAdapter2!!.filterName =
            if (parentPosition == 0) "all" else fragment.categoriesOfInterest!![parentPosition].name
        fragment.setupCoursesWithFilters(false)
        fragment.firebaseAnalytics!!.logEvent("LearnScr_myCourse_subFltr_click", null)
    }
}
