/*
 * Requests a shareable web link for a feed item and shows a progress dialog while waiting.
 * ShareUrlCallback dismisses that dialog and opens the system share chooser with the returned URL.
 * The feed-type groups differ from SaveToListClickListener's: here 46 counts as a course and 55 as
 * a test, while 4, 5, 6 and 14 are not treated as tests.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.FeedItem2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil

class ShareClickListener(
    val adapter: FeedAdapter,
    val item: FeedItem2
) :
    View.OnClickListener {

    /**
     * Maps the feed type to an id, a share type and a link type, then requests a
     * shareable web URL for that item.
     */
    public override fun onClick(view: View) {
        val itemId: String?
        val linkType: Int
        val shareType: Int
        // share type: 1 = content, 2 = course, 3 = test
        when (item.getFeedType()) {
            1, 2, 3, 13, 45 -> {
                itemId = item.getContentId().toString()
                shareType = 1
                linkType = 17
            }

            7, 8, 9, 11, 15, 16, 17, 46 -> {
                itemId = item.getCourseId()
                shareType = 2
                linkType = 18
            }

            // For example, feed type 10 sends getTestId() with shareType 3 and linkType 19, logs
            // "Feed Test Share" and shows "Sharing this test...".
            10, 12, 44, 55 -> {
                itemId = item.getTestId()
                shareType = 3
                linkType = 19
            }

            else -> {
                // Unmatched types fall through with shareType 0 and linkType 0. No event is logged
                // and no progress dialog is shown, but the request below is still sent.
                itemId = ""
                shareType = 0
                linkType = 0
            }
        }
        when (shareType) {
            1 -> {
                CommonUtil.logEvent(adapter.activity, "Feed Content Share")
                ProgressDialogHelper.showProgressDialog(
                    adapter.activity,
                    "Sharing this content..."
                )
            }

            2 -> {
                CommonUtil.logEvent(adapter.activity, "Feed Course Share")
                ProgressDialogHelper.showProgressDialog(
                    adapter.activity,
                    "Sharing this course..."
                )
            }

            3 -> {
                CommonUtil.logEvent(adapter.activity, "Feed Test Share")
                ProgressDialogHelper.showProgressDialog(
                    adapter.activity,
                    "Sharing this test..."
                )
            }
        }
        // catId and catName fall back to "0" when absent from prefs, and shareType and linkType
        // are sent as decimal strings.
        val builder = CommonParams.Builder()
            .addIfNotNull(adapter.userCacheManager.getUserData().getToken(), "token")
            .addIfNotNull("YOUR_API_KEY", "apiKey")
            .addIfNotNull(itemId, "Id")
            .addIfNotNull(shareType.toString(), "type")
            .addIfNotNull(adapter.userCacheManager.getUserData().getUserId(), "userId")
            .addIfNotNull(adapter.prefs.getString("catId", "0"), "catId")
            .addIfNotNull(adapter.prefs.getString("catName", "0"), "catName")
            .addIfNotNull(linkType.toString(), "linkType")
        val commonParams = CommonParams(builder)
        RestClient.getNewApiInterface().createWebUrl(commonParams.map)
            .enqueue(ShareUrlCallback(this, adapter.activity, commonParams.toString()))
    }
}
