/*
 * Routes clicks on the quiz-score screen's suggested content, first logging the clicked index.
 * Items whose contentType is not "q" open a viewer, receiving the docsVideos list as JSON and the
 * item's index in it. Quiz items go to PaymentBaseActivity when locked and to the test
 * instructions otherwise. Each branch returns after starting its screen.
 */
package com.valmerix.fragment

import com.valmerix.util.AppNavigator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.util.ArrayList

class QuizScoreItemClickListener(
    val fragment: QuizScoreFragment,
    val items: ArrayList<ContentPageList>
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        // position must be a valid index into items, or this throws IndexOutOfBoundsException.
        val contentType = items[position].contentType

        val eventPayload = Bundle()
        eventPayload.putString("Clicked_Index", position.toString())
        fragment.analytics?.logEvent("TestResultScr_docvid_improve_click", eventPayload)

        val item = items[position]
        // A null or empty contentType counts as non-quiz content, and "q" is matched
        // case-insensitively.
        if (TextUtils.isEmpty(contentType) || !contentType.equals("q", ignoreCase = true)) {
            CommonUtil.onContentClick(
                fragment.activity,
                "Test Result Screen",
                contentType
            )

            val launchIntent =
                if (contentType.equals("v", ignoreCase = true) || contentType.equals("c", ignoreCase = true))
                    Intent(fragment.activity, ContentDisplayActivity::class.java)
                else
                    Intent(fragment.activity, DocViewerActivity::class.java)

            val args = Bundle()
            args.putLong("conId", item.conId)
            args.putString("contentType", contentType)
            args.putString("docsVideosList", Gson().toJson(fragment.docsVideos))
            // indexOf uses equality and gives -1 when the item is not in docsVideos; docsVideos!!
            // throws if the list is null.
            args.putInt("position", fragment.docsVideos!!.indexOf(item))
            args.putString("click_src", "Test Result Screen")
            args.putString("click_src_name", "Up Next")
            args.putInt("bundleId", fragment.bundleId)
            // The same 3 is passed to openTestInstructions below.
            args.putInt("sourceType", 3)
            args.putString("sourceId", fragment.quizId.toString())
            launchIntent.putExtras(args)
            fragment.startActivity(launchIntent)
            return
        }

        // Fall back to the numeric content id when no doc id is set
        val docId = item.quizId
        // Example: an empty quizId with conId 42 yields "42", while a quizId of "abc" is used as
        // it is.
        val quizId = if (TextUtils.isEmpty(item.quizId)) item.conId.toString() else docId
        if (item.isLocked) {
            CommonUtil.onPaidContentClick(fragment.activity, "Paid Content")
            val payArgs = Bundle()
            payArgs.putString("courseId", fragment.courseId)
            payArgs.putString("catId", fragment.catId)
            payArgs.putString("catName", fragment.catName)
            payArgs.putString("source", "Paid Test")
            payArgs.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
            // The id is sent as "did=" followed by the chosen id, for example "did=42".
            payArgs.putString("id", "did=" + quizId)
            payArgs.putInt("bundleId", fragment.bundleId)
            payArgs.putBoolean("isInfinity", fragment.isInfinity)

            val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
            intent.putExtras(payArgs)
            fragment.startActivity(intent)
            return
        }

        // The position argument is the item's index in docsVideos, or -1 if the item is not in
        // that list.
        AppNavigator.openTestInstructions(
            fragment.activity,
            quizId,
            "",
            fragment.courseId,
            Gson().toJson(fragment.docsVideos),
            fragment.docsVideos!!.indexOf(item),
            3,
            fragment.quizId.toString()
        )
    }
}
