/*
 * Applies a category filter to the learn screen's enrolled-course list for the chosen category
 * position, with position 0 meaning all. When the fragment has categories of interest, it first
 * rebuilds filteredCategories from catSegregationData, shows or hides the filter row and icon by
 * whether any remain, and removes duplicates by name. It then clears the filter selection,
 * collapses the view-more card, and keeps the courses whose parent or subcategory name matches the
 * chosen category. That result, with duplicates by couId removed, becomes courses2. A new
 * CourseListAdapter4 is built in list or grid mode before setupCoursesWithFilters redraws.
 */
package com.valmerix.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.activity.CourseItemClickListener
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.google.gson.Gson

class CategoryFilterTask(
    val fragment: LearnFragmentNew,
    val position: Int
) : Runnable {

    override fun run() {
        if (fragment.hasCategoriesOfInterest) {
            val rawCategories = fragment.catSegregationData
            if (rawCategories != null && rawCategories.size > 0) {
                fragment.filteredCategories!!.clear()
                for (raw in rawCategories) {
                    // Position 0 adds every raw category. Any other position adds only rows whose
                    // catid equals the selected interest's id. Both checks run for each row, so at
                    // position 0 a row can be added twice; the distinctBy step below removes the
                    // repeat.
                    if (position == 0) {
                        val cat = CourseDictionary.UserCategoriesOfInterest()
                        cat.resetCount()
                        cat.setId(raw.catid)
                        cat.setName(raw.name)
                        fragment.filteredCategories!!.add(cat)
                    }
                    if (fragment.categoriesOfInterest!![position].id == raw.catid) {
                        val cat = CourseDictionary.UserCategoriesOfInterest()
                        cat.resetCount()
                        cat.setId(raw.catid)
                        cat.setName(raw.name)
                        fragment.filteredCategories!!.add(cat)
                    }
                }
                fragment.filteredCategories!!.size.toString()
                if (fragment.filteredCategories!!.size > 0) {
                    (fragment.binding as ContentDataBinding).enrolledCourses.rvCourseCategories.setVisibility(View.VISIBLE)
                    (fragment.binding as ContentDataBinding).enrolledCourses.ivFilter.setVisibility(View.VISIBLE)
                } else {
                    (fragment.binding as ContentDataBinding).enrolledCourses.rvCourseCategories.setVisibility(View.GONE)
                    (fragment.binding as ContentDataBinding).enrolledCourses.ivFilter.setVisibility(View.GONE)
                }
                // distinctBy keeps the first entry for each name, in order: [Math, Science, Math]
                // becomes [Math, Science]. It never empties a non-empty list, so the visibility
                // chosen above still holds.
                val uniqueCategories = fragment.filteredCategories?.distinctBy { it.name }
                fragment.filteredCategories!!.clear()
                fragment.filteredCategories!!.addAll(uniqueCategories!!)
                val gson = Gson()
                gson.toJson(fragment.filteredCategories!!)
                if (fragment.categoryFilterAdapter != null) {
                    fragment.categoryFilterAdapter!!.notifyDataSetChanged()
                }
            }
        }

        // Clears any selection; categoryFilterAdapter must be non-null here even when the block above was
        // skipped.
        fragment.categoryFilterAdapter!!.selectedIndex = -1
        fragment.categoryFilterAdapter!!.notifyDataSetChanged()

        // When the view-more card is showing and courses2 holds more than eight entries, the ninth
        // element of courses is marked row-enabled before the card is hidden.
        if ((fragment.binding as ContentDataBinding).enrolledCourses.cvViewMore1.getVisibility() == View.VISIBLE) {
            if (fragment.courses2!!.size > 8) {
                fragment.courses!!.get(8).setRowEnabled(true)
            }
            (fragment.binding as ContentDataBinding).enrolledCourses.cvViewMore1.setVisibility(View.GONE)
        }

        (fragment.binding as ContentDataBinding).enrolledCourses.lineSeparator.setVisibility(View.VISIBLE)

        val categoryName = if (position == 0) "all" else fragment.categoriesOfInterest!![position].name
        // For "all", filteredCourses is the courses list itself, not a copy. courses2 then refers
        // to that same list, and the clear/addAll below rewrites courses in place with its
        // contents minus duplicates by couId.
        val filteredCourses: ArrayList<Course> = if (categoryName.equals("all", ignoreCase = true)) {
            fragment.courses!!
        } else {
            val filteredList = ArrayList<Course>()
            for (course in fragment.courses!!) {
                if (course.categoryIdList != null && course.categoryIdList.size != 0) {
                    // The labeled break stops scanning parents once a parent name matches. The
                    // inner break below leaves only the subcategory loop, so a course whose
                    // several parents each hold a matching subcategory is added once per such
                    // parent.
                    outer@ for (parent in course.categoryIdList) {
                        if (parent.name.equals(categoryName, ignoreCase = true)) {
                            filteredList.add(course)
                            break@outer
                        }
                        // Check subcategories under parent
                        if (parent.subCategories != null && parent.subCategories.size != 0) {
                            for (child in parent.subCategories) {
                                if (child.name.equals(categoryName, ignoreCase = true)) {
                                    filteredList.add(course)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            Gson().toJson(filteredList)
            filteredList
        }

        fragment.courses2 = filteredCourses
        // HashSet.add returns false for a couId already seen, so only the first course for each
        // couId is kept, in the original order. All null couIds count as one value.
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

        // A fresh adapter is built on every run, with a CourseItemClickListener tagged 1.
        fragment.courseListAdapter2 = CourseListAdapter4(
            fragment.requireActivity(),
            fragment.courseMap,
            fragment.courseIds,
            CourseItemClickListener(fragment, 1)
        )

        (fragment.binding as ContentDataBinding).enrolledCourses.rvEnrolledCourses.setNestedScrollingEnabled(false)

        // Expanded mode uses a one-column linear layout with listMode false. Otherwise a
        // three-column grid with listMode true is used.
        if (fragment.isCourseListExpanded) {
            fragment.courseListAdapter2!!.listMode = false
            (fragment.binding as ContentDataBinding).enrolledCourses.rvEnrolledCourses.setLayoutManager(LinearLayoutManager(fragment.activity))
        } else {
            fragment.courseListAdapter2!!.listMode = true
            (fragment.binding as ContentDataBinding).enrolledCourses.rvEnrolledCourses.setLayoutManager(GridLayoutManager(fragment.activity, 3))
        }

        fragment.courses!!.size
        // filterName gets the same name as categoryName above: "all" for position 0, else the
        // selected interest's name.
        fragment.courseListAdapter2!!.filterName =
            if (position == 0) "all" else fragment.categoriesOfInterest!![position].name
        fragment.setupCoursesWithFilters(false)
        fragment.firebaseAnalytics!!.logEvent("LearnScr_MyCourse_filter_click", null)
    }
}
