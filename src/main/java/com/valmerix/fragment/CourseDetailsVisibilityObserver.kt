/*
 * Observes the discuss tab view model's course details once and fills the up-next part of the
 * coupon summary layout. When the up-next content list has entries, it shows the view group, the
 * divider and the section, sets the course title and the optional up-next title, and binds an
 * UpNextLearnAdapter to a horizontal list. When that list is missing or empty, it hides the
 * divider and the section. It then hides llThird if three summary views are all visible, and
 * detaches itself, so only the first emission is handled.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.UpNextLearnAdapter
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.datamodels.CourseDetailsObject

class CourseDetailsVisibilityObserver(val fragment: LearnFragmentNew) : Observer<CourseDetailsObject?> {
    override fun onChanged(courseDetailsObject: CourseDetailsObject?) {
        if (courseDetailsObject != null) {
            if (courseDetailsObject.upNextCourseContentList != null && courseDetailsObject.upNextCourseContentList.size != 0) {
                (LearnFragmentNew.bindingOf(fragment).couponSummary.viewGroup as ConstraintLayout).visibility = View.VISIBLE
                (fragment.binding as ContentDataBinding).viewThird.visibility = View.VISIBLE
                ((fragment.binding as ContentDataBinding).couponSummary.sixthView as LinearLayout).visibility = View.VISIBLE
                // The course idString fills two adjacent argument slots. Category id and name come
                // from the fragment rather than from the details object.
                val continueLearningAdapter =
                    UpNextLearnAdapter(
                        courseDetailsObject,
                        fragment.activity,
                        courseDetailsObject.upNextCourseContentList,
                        courseDetailsObject.courseDetails.idString,
                        courseDetailsObject.courseDetails.idString,
                        fragment.catId,
                        fragment.categoryName,
                        courseDetailsObject.courseDetails.title,
                        courseDetailsObject.upNextCurrentBundleId,
                        courseDetailsObject.isUpNextInfinity,
                        courseDetailsObject.isPurchased
                    )
                ((fragment.binding as ContentDataBinding).couponSummary.eighthView as TextView).text = courseDetailsObject.courseDetails.title
                // A null or empty upNextCourseTitle hides secondText. Otherwise secondText is
                // shown and given the title.
                if (TextUtils.isEmpty(courseDetailsObject.upNextCourseTitle)) {
                    ((fragment.binding as ContentDataBinding).couponSummary.secondText as TextView).visibility = View.GONE
                } else {
                    ((fragment.binding as ContentDataBinding).couponSummary.secondText as TextView).visibility = View.VISIBLE
                    ((fragment.binding as ContentDataBinding).couponSummary.secondText as TextView).text = courseDetailsObject.upNextCourseTitle
                }
                val myLinearLayoutManager =
                    LinearLayoutManager(fragment.activity, RecyclerView.HORIZONTAL, false)
                ((fragment.binding as ContentDataBinding).couponSummary.secondView as RecyclerView).setLayoutManager(myLinearLayoutManager)
                ((fragment.binding as ContentDataBinding).couponSummary.secondView as RecyclerView).setAdapter(continueLearningAdapter)
            } else {
                // Only the divider and sixthView are hidden here. viewGroup's visibility is left
                // unchanged.
                LearnFragmentNew.bindingOf(fragment).viewThird.visibility = View.GONE
                ((fragment.binding as ContentDataBinding).couponSummary.sixthView as LinearLayout).visibility = View.GONE
            }
           }

        // llThird is hidden only when seventhView, linearLayout and sixthView are all visible.
        // This runs even for a null emission, reading whatever visibility the views already had.
        // llThird is never made visible again here.
        if (LearnFragmentNew.bindingOf(fragment).couponSummary.seventhView.visibility == View.VISIBLE) {
            if (((fragment.binding as ContentDataBinding).couponSummary.linearLayout as LinearLayout).visibility == View.VISIBLE &&
                ((fragment.binding as ContentDataBinding).couponSummary.sixthView as LinearLayout).visibility == View.VISIBLE) {
                (fragment.binding as ContentDataBinding).llThird.visibility = View.GONE
            }
        }
        // Removal happens after every emission. The !! throws if discussTabViewModel is null when
        // the value arrives.
        fragment.discussTabViewModel!!.courseDetails.removeObserver(this)
    }
}
