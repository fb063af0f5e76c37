/*
 * Handles two clicks on the plans screen. Action 0 closes the fragment's bottom sheet. Any other
 * value opens JoinNewCourseActivity with no default selection, showing all courses and category
 * courses.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

internal class PlansPurchaseClickListener(
    private val fragment: PlansPurchaseFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Every non-zero action takes this branch.
        if (this.action != 0) {
            val bundle = Bundle()
            bundle.putBoolean("default_selection", false)
            bundle.putBoolean("show_all_courses", true)
            bundle.putBoolean("show_category_courses", true)
            val intent = Intent(fragment.activity, JoinNewCourseActivity::class.java)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        } else if (fragment.isAdded
            && !fragment.requireActivity().isFinishing
            && !fragment.requireActivity().isDestroyed
        ) {
            // Reached only while the fragment is attached and its activity is neither finishing
            // nor destroyed; isAdded is checked first because requireActivity throws on a detached
            // fragment.
            fragment.bottomSheetDialog?.dismiss()
        }
    }
}
