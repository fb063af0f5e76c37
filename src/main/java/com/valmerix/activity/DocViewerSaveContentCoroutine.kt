/*
 * Coroutine body run when a document opens: it reports the first attempt once, saves the loaded
 * content for offline use tagged with bundle and course data, and moves the item to the front of a
 * recently viewed list persisted as JSON through a content provider. State lives on the activity:
 * readUpdated, the view model's LiveData and recentlyViewedList.
 */
package com.valmerix.activity

import android.content.ContentValues
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.activity.r
import com.valmerix.datamodels.ContentItem3
import com.valmerix.datamodels.CourseItem
import com.valmerix.sqlite.ContentPageContract
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DocViewerSaveContentCoroutine(
    val activity: DocViewerActivity,
    val content: ContentItem3?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // readUpdated fires the attempted broadcast at most once per activity; its separate IO
        // scope is not cancelled with this coroutine.
        if (!activity.readUpdated) {
            activity.readUpdated = true
            CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { sendContentAttemptedBroadcast(activity) }
        }

            Log.e(
                activity.TAG,
                "todoForContent__" + content?.currentBundleId + "__" + content?.isInfinity + "__" + content?.subCourseId + "__" + content?.courseId + "___" + content?.subCouName
            )
            val model: ContentItem3? = activity.mContVModel.getContentDetailLiveData.value

        // A null content counts as infinity with bundle id 0; an empty LiveData leaves nothing
        // tagged and passes a null model on.
        model?.isInfinity = content == null || content.isInfinity
        model?.currentBundleId = if(content?.currentBundleId != null) content.currentBundleId!! else 0
            model?.subCourseId = content?.subCourseId
        model?.courseId = activity.mContVModel.courseId
        model?.subCouName = activity.mContVModel.subCouName


        activity.mContVModel.saveContentForOffline(activity.hasSavedContent, activity, model)

        var imageUrl = (r.contentDetail(activity) as ContentItem3?)?.iconLink
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = (r.contentDetail(activity) as ContentItem3?)?.image
        }
        val item = CourseItem((r.contentDetail(activity) as ContentItem3?)?.title, imageUrl,
            (r.contentDetail(activity) as ContentItem3?)?.type, activity.baseCourseId, (r.contentDetail(activity) as ContentItem3?)?.conId!!.toLong())

        activity.recentlyViewedList.add(0, item)

        // A LinkedHashSet keeps first occurrences by CourseItem equality, so the item just added
        // at index 0 stays first and older duplicates are dropped.
        val hs = LinkedHashSet<CourseItem>()
        hs.addAll(activity.recentlyViewedList)
        activity.recentlyViewedList.clear()
        activity.recentlyViewedList.addAll(hs)

        val recentListData: String = Gson().toJson(activity.recentlyViewedList)
        try {
            val contentValues = ContentValues()
            contentValues.put("list_name", "recently_viewed_course_wise")
            contentValues.put("list_data", recentListData)

            val selectionArgument = arrayOf("list_name")
            val contentUri = ContentPageContract.DiscussOffline.CONTENT_URI
            val uriRecentlyViewedCourse: Uri =
                Uri.withAppendedPath(contentUri, "recently_viewed_course_wise")

            // The row is updated when the per-list URI returns one and inserted otherwise;
            // exceptions are only printed, leaving the in-memory list updated.
            val cursor =
                activity.contentResolver.query(uriRecentlyViewedCourse, selectionArgument, null, null, null)
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                activity.contentResolver.update(uriRecentlyViewedCourse, contentValues, null, null)
            } else {
                cursor?.close()
                activity.contentResolver.insert(contentUri, contentValues)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
