/*
 * Binds the up-next strip of LearnFragmentNew's coupon summary from one course-details emission,
 * then stops observing. When the details carry up-next content, it shows the section, sets the
 * course title, shows or hides the up-next heading and attaches a horizontal UpNextLearnAdapter to
 * the list. When that content is null or empty, it hides the section. A null emission changes no
 * views but still removes the observer.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.UpNextLearnAdapter
import com.valmerix.datamodels.CourseDetailsObject

class CourseDetailsObserver2(
    private val fragment: LearnFragmentNew
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value passes this cast, but a value of any other type throws ClassCastException.
        val details = value as CourseDetailsObject?
        if (details != null) {
            if (details.upNextCourseContentList.isNullOrEmpty()) {
                LearnFragmentNew.bindingOf(fragment).viewThird.visibility = View.GONE
                fragment.binding.couponSummary.linearLayout.visibility = View.GONE
            } else {
                (fragment.binding.couponSummary.viewGroup).visibility = View.VISIBLE
                fragment.binding.viewThird.visibility = View.VISIBLE
                fragment.binding.couponSummary.linearLayout.visibility = View.VISIBLE

                val adapter = UpNextLearnAdapter(
                    details,
                    fragment.activity,
                    details.upNextCourseContentList,
                    details.courseDetails.idString,
                    details.courseDetails.idString,
                    fragment.catId,
                    fragment.categoryName,
                    details.courseDetails.title,
                    details.upNextCurrentBundleId,
                    details.isUpNextInfinity,
                    details.isPurchased
                )

                (fragment.binding.couponSummary.fifthView as TextView).text = details.courseDetails.title

                // TextUtils.isEmpty treats null and "" alike, so either one hides the heading
                // instead of showing blank text.
                if (TextUtils.isEmpty(details.upNextCourseTitle)) {
                    fragment.binding.couponSummary.firstText.visibility = View.GONE
                } else {
                    fragment.binding.couponSummary.firstText.visibility = View.VISIBLE
                    fragment.binding.couponSummary.firstText.text = details.upNextCourseTitle
                }

                (fragment.binding.couponSummary.firstView as RecyclerView).layoutManager = LinearLayoutManager(fragment.activity, RecyclerView.HORIZONTAL, false)
                (fragment.binding.couponSummary.firstView as RecyclerView).adapter = adapter
            }
        }

        // This throws if discussTabViewModel is null. Removing the observer here makes it
        // one-shot, so later course-detail updates do not rebuild the adapter.
        val discussTabViewModel = fragment.discussTabViewModel!!
        discussTabViewModel.courseDetails.removeObserver(this)
    }
}
