/*
 * Response handler for the add-to-saved-list request sent by SaveToListClickListener. On success
 * it shows a toast, disables the save control, relabels it and marks the feed item saved.
 */
package com.valmerix.adapter

import android.app.Activity
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SaveToListCallback(
    val clickListener: SaveToListClickListener,
    activity: Activity,
    s: String
) :
    ResponseResolver<ApiResponse>(activity, false, true, "AddToUsersSavedList", s) {

    public override fun onApiError(e: APIError) {
    }

    public override fun success(o: ApiResponse) {
        Toast.makeText(
            clickListener.adapter.activity,
            "Saved to your list",
            Toast.LENGTH_SHORT
        ).show()
        // The cast assumes the clicked holder is a FeedItemViewHolder and throws
        // ClassCastException otherwise.
        val viewHolder = clickListener.holder as FeedAdapter.FeedItemViewHolder
        // Disabling the layout stops the same control from sending a second save request for this
        // item.
        viewHolder.saveLayout.setEnabled(false)
        viewHolder.saveText.setText(StringResources.saved)
        clickListener.item.markAsSaved()
    }
}
