/*
 * Handles one course-details result by opening the course screen through AppNavigator with the
 * course's id, image, title and infinity flag, then removing every observer the fragment
 * registered on that LiveData, so later emissions are not handled. A null result opens the course
 * anyway when the network is connected, and a non-null result opens it only when its details are
 * present.
 */
package com.valmerix.fragment

import androidx.activity.i0
import com.valmerix.base.BaseBindingFragment
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.viewmodels.CourseDetailsViewModel
import com.valmerix.util.AppNavigator

class CourseDetailsObserver(
    private val fragment: LearnFragmentNew,
    private val course: Course,
    private val viewModel: CourseDetailsViewModel,
) : Function1<CourseDetailsObject?, Unit> {

    override fun invoke(courseDetailsObject: CourseDetailsObject?) {
        if (courseDetailsObject == null) {
            // When offline, the observers are not removed here, so a later emission runs this
            // method again.
            if (!BaseBindingFragment.isNetworkConnected(fragment.requireContext()))
                i0.showNoInternetToast(fragment, "requireActivity()")
            else {
                AppNavigator.openCourse(
                    fragment.requireActivity(),
                    course.getCourseId(),
                    course.getImage(),
                    course.getTitle(),
                    course.isInfinity()
                )
                viewModel.courseDetailsLiveData.removeObservers(fragment)
            }
        } else {
            if (courseDetailsObject.getCourseDetails() != null)
                AppNavigator.openCourse(
                    fragment.requireActivity(),
                    course.getCourseId(),
                    course.getImage(),
                    course.getTitle(),
                    course.isInfinity()
                )

            viewModel.courseDetailsLiveData.removeObservers(fragment)
        }
    }
}
