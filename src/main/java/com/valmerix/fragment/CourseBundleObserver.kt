/*
 * Handles the course-bundle API response for the learn fragment. On HTTP 200 with a non-empty
 * bundle list, it stores the list on the fragment, caches it as JSON, and records the fetch time
 * and course count in preferences. It then sets the unlock-banner text and shows the course grid.
 * A non-200 code or a null body changes nothing.
 */
package com.valmerix.fragment

import android.view.View

import com.valmerix.util.CommonUtil
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.datamodels.CatCourses
import com.google.gson.Gson
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date

class CourseBundleObserver(val fragment: LearnFragmentNew) : (Response<CatCourses>) -> Unit {
    override fun invoke(catCoursesResponse: Response<CatCourses>) {
        val catCourses: CatCourses?
        if (catCoursesResponse.code() == 200) {
            catCourses = catCoursesResponse.body()
            if (catCourses != null) {
                if (catCourses.bundlecourselist.size != 0) {
                    // From here on, selectedTabIndex holds the number of bundled courses, which
                    // drives the banner wording and the stored size.
                    fragment.selectedTabIndex = catCourses.bundlecourselist.size
                    fragment.includedcourses = catCourses.bundlecourselist
                    CommonUtil.saveCacheData(fragment.requireActivity(), "get_cat_course_for_user", Gson().toJson(fragment.includedcourses))
                    // The timestamp has minute precision in the device's default time zone, for
                    // example "2024-03-05 14:07" in shape.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
                    fragment.preferences!!.edit().putString("GET_CAT_COURSE_FOR_USER_API_CALL_DATE", format).apply()
                    // Example: 1 course gives "Unlock 1 course for X with one plan"; 5 courses
                    // gives "Unlock 5+ courses for X with one plan".
                    if (fragment.selectedTabIndex == 1) {
                        (fragment.requireBinding() as ContentDataBinding).courseUpgrade.getWithPackageText.setText(String.format("Unlock 1 course for %s with one plan", fragment.categoryName))
                    } else {
                        (fragment.requireBinding() as ContentDataBinding).courseUpgrade.getWithPackageText.setText(String.format("Unlock %s+ courses for %s with one plan", fragment.selectedTabIndex, fragment.categoryName))
                    }
                    // The key is catId joined with "includedCoursesSize", so each category keeps
                    // its own stored count.
                    fragment.preferences!!.edit().putString(fragment.catId + "includedCoursesSize", fragment.selectedTabIndex.toString()).apply()
                    LearnFragmentNew.showCoursesGrid(fragment, catCourses.bundlecourselist)
                } else {
                    // An empty list hides the unlock banner.
                    LearnFragmentNew.getBinding(fragment).courseUpgrade.getWithPackageLayout.setVisibility(View.GONE)
                }
            }
        }
    }
}
