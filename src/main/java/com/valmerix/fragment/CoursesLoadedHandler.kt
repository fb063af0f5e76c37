/*
 * Fills LearnFragmentNew's upgrade banner from a loaded list of included courses. A non-empty list
 * stores its size in selectedTabIndex and the list in subCourses, writes the banner text, saves
 * the size in secondaryPrefs and shows the courses. An empty list hides the banner and leaves the
 * earlier fragment values unchanged.
 */
package com.valmerix.fragment

import android.view.View
import java.util.ArrayList

class CoursesLoadedHandler(
    private val fragment: LearnFragmentNew
) : (ArrayList<*>) -> Unit {

    override fun invoke(list: ArrayList<*>) {
        val subCourseList = list

        subCourseList.size.toString()

        LearnFragmentNew.bindingOf(fragment).courseUpgrade.getWithPackageLayout.visibility = View.VISIBLE
        if (subCourseList.isNotEmpty()) {
            fragment.selectedTabIndex = subCourseList.size
            fragment.subCourses = subCourseList
            // Exactly one course gets the singular text. For 4 courses and category "Maths", the
            // other branch gives "Unlock 4+ courses for Maths with one plan".
            if (fragment.selectedTabIndex == 1) {
                LearnFragmentNew.bindingOf(fragment).courseUpgrade.getWithPackageText.text =
                    String.format("Unlock 1 course for %s with one plan", fragment.categoryName)
            } else {
                LearnFragmentNew.bindingOf(fragment).courseUpgrade.getWithPackageText.text =
                    String.format("Unlock %s+ courses for %s with one plan", fragment.selectedTabIndex, fragment.categoryName)
            }

            val secondaryPrefs = fragment.secondaryPrefs!!
            // The key is catId followed by the suffix, so catId "12" stores under
            // "12includedCoursesSize".
            secondaryPrefs.edit()
                .putString(fragment.catId + "includedCoursesSize", fragment.selectedTabIndex.toString())
                .apply()

            LearnFragmentNew.showIncludedCourses(fragment, subCourseList)
        } else {
            LearnFragmentNew.bindingOf(fragment).courseUpgrade.getWithPackageLayout.visibility = View.GONE
        }
    }
}
