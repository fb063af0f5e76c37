/*
 * Sends an add-to-saved-list request when a feed item's save control is clicked, choosing the id
 * and type string to send from the feed type. SaveToListCallback updates the holder and the item
 * when the server answers.
 */
package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.FeedItem2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

class SaveToListClickListener(
    public val adapter: FeedAdapter,
    public val item: FeedItem2,
    public val holder: RecyclerView.ViewHolder
) :
    View.OnClickListener {

    public override fun onClick(view: View) {
        val itemId: String?
        val itemType: String
        // saved item type: 1 = content, 2 = course, 3 = test
        when (item.getFeedType()) {
            // For example, feed type 44 sends getTestId() with type "3". Types outside all three
            // groups send an empty id and type, and the request is still sent.
            1, 2, 3, 13, 45 -> {
                itemId = item.getContentId().toString()
                itemType = "1"
            }

            4, 5, 6, 10, 12, 14, 44 -> {
                itemId = item.getTestId()
                itemType = "3"
            }

            7, 8, 9, 11, 15, 16, 17 -> {
                itemId = item.getCourseId()
                itemType = "2"
            }

            else -> {
                itemId = ""
                itemType = ""
            }
        }
        // The request map and its string form both come from the same CommonParams, and the string
        // is passed to the callback along with the activity.
        val builder = CommonParams.Builder()
            .addIfNotNull(adapter.userCacheManager.getUserData().getToken(), "token")
            .addIfNotNull("YOUR_API_KEY", "apiKey")
            .addIfNotNull(itemId, "ContentId")
            .addIfNotNull(itemType, "Type")
        val commonParams = CommonParams(builder)
        RestClient.getNewApiInterface().addToSavedList(commonParams.map)
            .enqueue(SaveToListCallback(this, adapter.activity, commonParams.toString()))
    }


}
