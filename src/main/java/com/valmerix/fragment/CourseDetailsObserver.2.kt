/*
 * Observes the discuss tab view model's course details once and fills the up-next section of the
 * coupon layout. When the up-next content list has entries, it shows the container, the divider
 * and the first section, sets the course title and the optional up-next title, and binds an
 * UpNextLearnAdapter to a horizontal list. When that list is missing or empty, it hides the
 * divider and the section. After any emission, including null, the observer detaches itself, so
 * later updates never reach it.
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

class CourseDetailsObserver(val fragment: LearnFragmentNew) : Observer<CourseDetailsObject?> {
    override fun onChanged(courseDetailsObject: CourseDetailsObject?) {
        if (courseDetailsObject != null) {
            if (courseDetailsObject.upNextCourseContentList != null && courseDetailsObject.upNextCourseContentList.size != 0) {
                (LearnFragmentNew.bindingOf(fragment).couponBinding.containerLayout as ConstraintLayout).visibility = View.VISIBLE
                (fragment.binding as ContentDataBinding).viewThird.visibility = View.VISIBLE
                ((fragment.binding as ContentDataBinding).couponBinding.firstSectionLayout as LinearLayout).visibility = View.VISIBLE
                // The course idString fills two adjacent argument slots. Category id and name come
                // from the fragment, not from the details object.
                val continueLearningAdapter = UpNextLearnAdapter(courseDetailsObject, fragment.activity,
                    courseDetailsObject.upNextCourseContentList, courseDetailsObject.courseDetails.idString,
                    courseDetailsObject.courseDetails.idString, fragment.catId, fragment.categoryName,
                    courseDetailsObject.courseDetails.title, courseDetailsObject.upNextCurrentBundleId,
                    courseDetailsObject.isUpNextInfinity, courseDetailsObject.isPurchased)
                ((fragment.binding as ContentDataBinding).couponBinding.courseTitleText as TextView).text = courseDetailsObject.courseDetails.title
                // A null or empty upNextCourseTitle hides the title view instead of showing blank
                // text.
                if (TextUtils.isEmpty(courseDetailsObject.upNextCourseTitle)) {
                    (fragment.binding as ContentDataBinding).couponBinding.upNextTitleText.visibility = View.GONE
                } else {
                    (fragment.binding as ContentDataBinding).couponBinding.upNextTitleText.visibility = View.VISIBLE
                    (fragment.binding as ContentDataBinding).couponBinding.upNextTitleText.text = courseDetailsObject.upNextCourseTitle
                }
                val myLinearLayoutManager: LinearLayoutManager =
                    LinearLayoutManager(fragment.activity, RecyclerView.HORIZONTAL, false)
                ((fragment.binding as ContentDataBinding).couponBinding.firstRecyclerView as RecyclerView).setLayoutManager(myLinearLayoutManager)
                ((fragment.binding as ContentDataBinding).couponBinding.firstRecyclerView as RecyclerView).setAdapter(continueLearningAdapter)
            } else {
                // Only the divider and the first section are hidden here. The container's
                // visibility is left as it was.
                LearnFragmentNew.bindingOf(fragment).viewThird.visibility = View.GONE
                ((fragment.binding as ContentDataBinding).couponBinding.firstSectionLayout as LinearLayout).visibility = View.GONE
            }
        }
        // Removal runs for every emission, including null, so the first value of any kind ends
        // observation. The !! throws if discussTabViewModel is null at that point.
        fragment.discussTabViewModel!!.courseDetails.removeObserver(this)
    }
}
