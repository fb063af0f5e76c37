/*
 * Saves the sub-course's details and a short list of recent course ids through the activity's view
 * model. If the details are loaded, the infinity flag, purchase flag, bundle id and prefetched
 * contents are first copied onto them, and then they are saved under the course id. Only when
 * prefetched contents exist is the course id moved to the front of chapterIds, with duplicates
 * dropped, and at most three ids saved as JSON under courseId_list.
 */
package com.valmerix.Course

import android.os.Build
import com.google.gson.Gson
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.stream.Collectors

internal fun saveCourseIdListCoroutine(activity: SubCourseActivity) {
    val courseInfo = activity.viewModel.courseDetails.value
    if (courseInfo != null) {
        // A null isInfinity counts as true and a null isSubscribed counts as false.
        courseInfo.setUpNextInfinity(activity.viewModel.isInfinity?.value ?: true)
    }
    if (courseInfo != null) {
        courseInfo.setPurchased(activity.viewModel.isSubscribed.value ?: false)
    }
    if (courseInfo != null) {
        courseInfo.setUpNextCurrentBundleId(activity.bundleId)
    }

    if (courseInfo != null) {
        courseInfo.setUpNextCourseContentList(activity.prefetchedContents)
    }
    // saveCourseDetails is called even when courseInfo is null.
    activity.viewModel.saveCourseDetails(
        courseInfo,
        activity.contentResolver,
        activity.viewModel.courseId
    )
    if (activity.prefetchedContents.size > 0) {
        // courseId must be non-null here or the !! throws.
        activity.chapterIds.add(0, activity.viewModel.courseId!!)
        val courseIdStr = activity.chapterIds
        // LinkedHashSet keeps the first occurrence of each id in order: for [B, A, C] with course
        // A, the list becomes [A, B, A, C] and then [A, B, C].
        val chapterIdsSet: MutableSet<String?> = LinkedHashSet<String?>(courseIdStr)
        activity.chapterIds.clear()
        activity.chapterIds.addAll(chapterIdsSet as Collection<String>)
        val courseIdList: List<String?>

        if (activity.chapterIds.size > 3) {
            // Both paths keep the first three ids; for example, [A, B, C, D] saves [A, B, C].
            courseIdList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                activity.chapterIds.stream().limit(3).collect(Collectors.toList<String?>())
            else
                activity.chapterIds.subList(0, 3)
        } else {
            courseIdList = ArrayList(activity.chapterIds)
        }
        val courseIdListStr = Gson().toJson(courseIdList)
        activity.viewModel.saveArrayList(
            courseIdListStr,
            "courseId_list",
            activity.contentResolver
        )
    }
}
