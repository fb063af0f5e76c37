/*
 * Builds a bundle from the catId and catName last saved in default preferences and starts
 * CategoryCourseActivity with it. The holder only supplies a context, and keys that were never
 * saved arrive as empty strings.
 */
package com.valmerix.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.activity.CategoryCourseActivity

/**
 * The "Explore All" link of the discuss block opens the courses of the selected category.
 */
class CourseCategoryListener(val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder.itemView.context
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val bundle = Bundle()
        bundle.putString("catId", prefs.getString("catId", ""))
        bundle.putString("catName", prefs.getString("catName", ""))
        context.startActivity(Intent(context, CategoryCourseActivity::class.java).putExtras(bundle))
    }
}
