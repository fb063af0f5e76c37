/*
 * Handles the enrolled-category response for MyPurchasesActivityK. A non-empty list is turned into
 * BundleCourse items that replace the activity's categoryItems. The adapter is then limited to the
 * first two items, with a see-more control when there are more, and refreshed. An empty list or an
 * API error hides the whole enrolled-category layout.
 */
package com.valmerix.ui.activities

import android.view.View
import com.valmerix.Course.MultiTargetClickListener
import com.valmerix.datamodels.BundleCourse
import com.valmerix.model.UserEnrolledData
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class EnrolledCategoryResolver(val activity: MyPurchasesActivityK, params: String?) :
    ResponseResolver<@JvmSuppressWildcards List<UserEnrolledData>>(activity, "User_EnrolledCategory", params) {

    override fun success(data: List<UserEnrolledData>?) {

        // data!! throws a NullPointerException if the response body is null, so only an empty list
        // reaches the hiding branch.
        if(data!!.size != 0) {
            activity.binding.enrolledCategoryLayout.visibility = View.VISIBLE
            // The list is cleared before refilling, so a repeated success replaces the categories
            // rather than appending duplicates.
            activity.categoryItems.clear()
            data.forEachIndexed { index, item ->
                println("index = $index, item = $item ")

                with(item) {
                    val courseItem = BundleCourse(
                        id,
                        "" + bundleId,
                        name,
                        iconPath
                    )
                    activity.categoryItems.add(courseItem)
                }


            }

            // Show at most two categories until "see more" is tapped
            if (activity.categoryItems.size <= 2) {
                activity.binding.seeMoreView.visibility = View.GONE
                activity.enrolledCategoryAdapter!!.itemCount = activity.categoryItems.size
            } else {
                // For example, five categories give itemCount 2 with see-more visible, while
                // exactly two give itemCount 2 with see-more hidden.
                activity.enrolledCategoryAdapter!!.itemCount = 2
                activity.binding.seeMoreView.visibility = View.VISIBLE
            }

            activity.binding.seeMoreView.setOnClickListener(MultiTargetClickListener(activity,10))
            activity.enrolledCategoryAdapter!!.viewPlansVisible = true
            activity.enrolledCategoryAdapter!!.notifyDataSetChanged()
        }else{
            activity.binding.enrolledCategoryLayout.visibility = View.GONE
        }

    }

    override fun onApiError(error: APIError) {
        activity.binding.enrolledCategoryLayout.visibility = View.GONE
    }

}
