/*
 * Opens a course content item when its row is clicked, choosing the viewer screen from the item's
 * type and passing the item's details as extras.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.callback.ItemClickCallback
import com.valmerix.util.CommonUtil

class CourseItemClickListener(private val activity: CourseActivity) : ItemClickCallback {
    override fun onItemClick(position: Int, v: View?) {
        // With no network, a toast is shown and nothing opens.
        if (!CommonUtil.isNetworkConnected(activity.applicationContext)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(activity.applicationContext)
            return
        }
        // Out-of-range positions are ignored; contents must be non-null here or the !! throws.
        if (position > -1 && position < activity.contents!!.size) {
            val hData = activity.contents?.get(position)
            CommonUtil.trackContentClick(activity.activity, "Course Screen raise demand", hData?.type ?: "")
            val bundle = Bundle()
            bundle.putLong("conId", hData?.conId ?: 0L)
            bundle.putString("contentType", hData?.type)
            bundle.putString("click_src", "Course Screen raise demand")
            bundle.putString("click_src_name", "Course")
            bundle.putInt("bundleId", activity.bundleId)
            // A null isInfinity value is passed as true.
            bundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
            // Types t and p, in any case, open DocViewerActivity; any other type, including a null
            // one, opens ContentDisplayActivity.
            val i = if (hData?.type.equals("t", ignoreCase = true)
                ||
                hData?.type.equals("p", ignoreCase = true)
            )
                Intent(activity.activity, DocViewerActivity::class.java)
            else Intent(
                activity.activity,
                ContentDisplayActivity::class.java
            )
            i.putExtras(bundle)
            activity.startActivity(i)
        }
    }
}
