/*
 * Routes a list item click to a screen chosen by type: 0 for the up-next list on
 * QuizScoreFragment, 1 for popular tests in RecommendedTestFragment's header, and any other value
 * for courses on NewCompProfileActivity. fragmentObject and listObject are untyped and cast inside
 * each branch, so the pair passed in must match type or a cast throws. Locked items go to
 * PaymentBaseActivity, tests open through AppNavigator, and other content opens a viewer activity.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.io.Serializable
import com.valmerix.util.AppNavigator

class ContentClickListener(
    private val fragmentObject: Any?,
    private val listObject: Serializable?,
    private val type: Int
) : ItemClickListener {

    /**
     * Takes the list first and the activity second, reorders them and fixes type at 2, so clicks
     * use the course branch.
     */
    constructor(
        serializable: ArrayList<*>,
        extra: NewCompProfileActivity
    ) : this(extra, serializable, 2)

    override fun onItemClick(position: Int, view: View) {
        when (type) {
            0 -> {
                val quizScoreFragment = fragmentObject as QuizScoreFragment
                val arrayList = listObject as ArrayList<*>
                val contentType = (arrayList[position] as ContentPageList).contentType
                val bundle = Bundle()
                // The clicked position is logged as a string before any navigation happens.
                bundle.putString("Clicked_Index", "$position")
                quizScoreFragment.analytics?.logEvent("TestResultScr_next_click", bundle)
                val contentPageList = arrayList[position] as ContentPageList
                // Only content type "q", case-insensitive, counts as a test; a null or empty type
                // falls through to the branches below.
                if (!TextUtils.isEmpty(contentType) && contentType!!.equals("q", ignoreCase = true)) {
                    var str = contentPageList.quizId
                    // With no quizId the content id is used instead; for example, conId 42 gives
                    // "42".
                    if (TextUtils.isEmpty(contentPageList.quizId)) {
                        str = contentPageList.conId.toString() + ""
                    }
                    // A locked test opens the payment screen with source "Paid Test" and an id of
                    // "did=" followed by that id.
                    if (contentPageList.isLocked) {
                        CommonUtil.trackPaidContent(quizScoreFragment.activity, "Paid Content")
                        val bundle2 = Bundle()
                        bundle2.putString("courseId", quizScoreFragment.courseId)
                        bundle2.putString("catId", quizScoreFragment.catId)
                        bundle2.putString("catName", quizScoreFragment.catName)
                        bundle2.putString("source", "Paid Test")
                        bundle2.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                        bundle2.putString("id", "did=$str")
                        bundle2.putInt("bundleId", quizScoreFragment.bundleId)
                        bundle2.putBoolean("isInfinity", quizScoreFragment.isInfinity)
                        val intent = Intent(quizScoreFragment.activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle2)
                        quizScoreFragment.startActivity(intent)
                    } else {
                        // The index is looked up in docsVideos rather than taken from the click,
                        // so it is -1 when the item is not in that list.
                        AppNavigator.openTestInstructions(
                            quizScoreFragment.activity,
                            str,
                            "",
                            quizScoreFragment.courseId,
                            Gson().toJson(quizScoreFragment.docsVideos),
                            quizScoreFragment.docsVideos!!.indexOf(contentPageList),
                            3,
                            quizScoreFragment.quizId.toString() + ""
                        )
                    }
                } else if (contentPageList.isLocked) {
                    // Locked non-test content opens the same payment screen, with source "Paid
                    // Content" and conId always used in the id.
                    CommonUtil.trackPaidContent(quizScoreFragment.activity, "Paid Content")
                    val bundle2 = Bundle()
                    bundle2.putString("courseId", quizScoreFragment.courseId)
                    bundle2.putString("catId", quizScoreFragment.catId)
                    bundle2.putString("catName", quizScoreFragment.catName)
                    bundle2.putString("source", "Paid Content")
                    bundle2.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                    bundle2.putString("id", "did=" + contentPageList.conId)
                    bundle2.putInt("bundleId", quizScoreFragment.bundleId)
                    bundle2.putBoolean("isInfinity", quizScoreFragment.isInfinity)
                    val intent2 = Intent(quizScoreFragment.activity, PaymentBaseActivity::class.java)
                    intent2.putExtras(bundle2)
                    quizScoreFragment.startActivity(intent2)
                } else {
                    CommonUtil.trackContentClick(quizScoreFragment.activity, "Test Result Screen", contentType)
                    var intent3 = Intent(quizScoreFragment.activity, DocViewerActivity::class.java)
                    // Types "v" and "c" open ContentDisplayActivity. Any other type keeps
                    // DocViewerActivity, and so does null, because String?.equals returns false
                    // for a null receiver here.
                    if (contentType.equals("v", ignoreCase = true) || contentType.equals("c", ignoreCase = true)) {
                        intent3 = Intent(quizScoreFragment.activity, ContentDisplayActivity::class.java)
                    }
                    val bundle3 = Bundle()
                    bundle3.putLong("conId", contentPageList.conId)
                    bundle3.putString("contentType", contentType)
                    bundle3.putString("docsVideosList", Gson().toJson(quizScoreFragment.docsVideos))
                    // As above, this is the item's index in docsVideos, not the clicked position.
                    bundle3.putInt("position", quizScoreFragment.docsVideos!!.indexOf(contentPageList))
                    bundle3.putString("click_src", "Test Result Screen")
                    bundle3.putString("click_src_name", "Up Next")
                    bundle3.putInt("bundleId", quizScoreFragment.bundleId)
                    bundle3.putInt("sourceType", 3)
                    bundle3.putString("sourceId", quizScoreFragment.quizId.toString() + "")
                    intent3.putExtras(bundle3)
                    quizScoreFragment.startActivity(intent3)
                }
            }
            1 -> {
                // The analytics event below is logged before the bounds check, so ignored clicks
                // are still counted.
                val headerTestsHandler = fragmentObject as RecommendedTestFragment.HeaderTestsHandler
                val searchResult = listObject as SearchResult
                val recommendedTestFragment = headerTestsHandler.fragment
                recommendedTestFragment.analytics.logEvent("LearnScr_headerTestScr_popular_click", null)
                // An empty test list or a position of -1 leaves nothing to open.
                if (searchResult.test.size == 0 || position == -1) {
                    return
                }
                val test = searchResult.test[position]
                AppNavigator.openTestInstructions(recommendedTestFragment.activity, test!!.id, "", test.courseId)
            }
            else -> {
                val courses = listObject as ArrayList<*>
                val newCompProfileActivity = fragmentObject as NewCompProfileActivity
                // Positions outside the course list on either side are ignored instead of
                // throwing.
                if (position <= -1 || position >= courses.size) {
                    return
                }
                AppNavigator.openCourse(newCompProfileActivity, (courses[position] as Course).courseId)
            }
        }
    }

}
