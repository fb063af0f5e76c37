/*
 * Starts activities by building explicit intents with the extra keys each target reads, such as
 * courseId, user_id or forum_id. Each entry point that takes a nullable context returns without
 * starting anything when it is null. The two detailed course openings share courseIntent, so the
 * plain and the animated openings put the same three extras.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.valmerix.Course.CourseActivity
import com.valmerix.activity.QuestionActivity
import com.valmerix.activity.TestInstructionsActivity
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.NewCompProfileActivity

/**
 * Opens the app's main screens with the extras that each screen reads.
 */
object AppNavigator {

    @JvmStatic
    fun openCourse(context: Context?, courseId: String?) {
        context ?: return
        // Only courseId is set, so IMAGE and TITLE stay absent, unlike the intents built by
        // courseIntent.
        context.startActivity(Intent(context, CourseActivity::class.java).putExtra("courseId", courseId))
    }

    /** The course screen loads enrolment and plan state itself, so the flag is not passed on. */
    @JvmStatic
    fun openCourse(context: Context?, courseId: String?, image: String?, title: String?, isInfinity: Boolean) {
        context ?: return
        context.startActivity(courseIntent(context, courseId, image, title))
    }

    /** Opens the course with the tapped image and title animating into the course header. */
    @JvmStatic
    fun openCourse(activity: Activity, courseId: String?, image: String?, title: String?, isEnrolled: Boolean, imageView: View, titleView: View) {
        // Each shared view is paired by its transitionName, and a view without one falls back to
        // "image" or "title". The course screen has to use the same names for the animation to
        // find its partners.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
            Pair(imageView, imageView.transitionName ?: "image"), Pair(titleView, titleView.transitionName ?: "title"))
        // The options bundle carries the transition; without it the course screen opens with the
        // default animation.
        activity.startActivity(courseIntent(activity, courseId, image, title), options.toBundle())
    }

    /**
     * Extra keys are case-sensitive: courseId is camel case while IMAGE and TITLE are upper case.
     */
    private fun courseIntent(context: Context, courseId: String?, image: String?, title: String?): Intent {
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        bundle.putString("IMAGE", image)
        bundle.putString("TITLE", title)
        return Intent(context, CourseActivity::class.java).putExtras(bundle)
    }

    @JvmStatic
    fun openProfile(context: Context?, userId: String?) {
        context ?: return
        context.startActivity(Intent(context, NewCompProfileActivity::class.java).putExtra("user_id", userId))
    }

    @JvmStatic
    fun openQuestion(context: Context?, forumId: String?, openAnswerDialog: Boolean) {
        context ?: return
        val bundle = Bundle()
        bundle.putString("forum_id", forumId)
        // The flag goes in as a boolean extra, so it must be read with getBoolean.
        bundle.putBoolean("OpenAnswerDialog", openAnswerDialog)
        context.startActivity(Intent(context, QuestionActivity::class.java).putExtras(bundle))
    }

    @JvmStatic
    fun openTestInstructions(context: Context?, quizId: String?, quizGuid: String?, courseId: String?) {
        context ?: return
        val bundle = Bundle()
        bundle.putString("quizId", quizId)
        bundle.putString("quizGuid", quizGuid)
        bundle.putString("courseId", courseId)
        context.startActivity(Intent(context, TestInstructionsActivity::class.java).putExtras(bundle))
    }

    /**
     * Adds the content list, the position in it, and the source type and id to the three base
     * extras; position and sourceType go in as int extras.
     */
    @JvmStatic
    fun openTestInstructions(context: Context?, quizId: String?, quizGuid: String?, courseId: String?, docsVideosList: String?, position: Int, sourceType: Int, sourceId: String?) {
        context ?: return
        val bundle = Bundle()
        bundle.putString("quizId", quizId)
        bundle.putString("quizGuid", quizGuid)
        bundle.putString("courseId", courseId)
        bundle.putString("docsVideosList", docsVideosList)
        bundle.putInt("position", position)
        bundle.putInt("sourceType", sourceType)
        bundle.putString("sourceId", sourceId)
        context.startActivity(Intent(context, TestInstructionsActivity::class.java).putExtras(bundle))
    }

    @JvmStatic
    fun openFlashCards(context: Context?, contentId: String?, courseId: String?) {
        context ?: return
        // content_ID keeps its mixed case, and courseId rides along in the same intent.
        context.startActivity(Intent(context, FlashCardActivityNew::class.java).putExtra("content_ID", contentId).putExtra("courseId", courseId))
    }
}
