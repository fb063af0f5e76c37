/*
 * Handles the JSON string returned by a WebView script for a new highlight. A non-empty selection,
 * where startOffset differs from endOffset, is appended to the activity's highlightColor JSON
 * array string, an analytics event is logged, and a coroutine on the activity's lifecycle scope
 * saves the scroll position together with the highlight and undo strings through the view model.
 */
package com.valmerix.activity

import android.util.Log
import android.webkit.ValueCallback
import android.widget.Toast
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.lifecycle.lifecycleScope

class HighlightCallback(val activity: DocViewerActivity, val listener: DocViewerActivity.HighlightMenuListener) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        try {
            Log.e(activity.TAG, "" + value)
            // A null value raises NullPointerException, which the JSONException handler below does
            // not catch.
            val jsonObject = JSONObject(value!!)
            val endOffset = jsonObject["endOffset"]
            val startOffset = jsonObject["startOffset"]
            // Equal offsets mean an empty selection; the user is told to retry and nothing is
            // stored.
            if (endOffset == startOffset)
            {
                Toast.makeText(listener.context, "Please try again.", Toast.LENGTH_SHORT).show()
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_highlight_failed", null)
                return
            }
            val jsonArray: JSONArray
            // A null or empty string starts a fresh array; otherwise earlier highlights are kept,
            // e.g. a one-entry array grows to two.
            if (activity.highlightColor != null && activity.highlightColor!!.isNotEmpty()) {
                jsonArray = JSONArray(activity.highlightColor)
            } else {
                jsonArray = JSONArray()
            }
            jsonArray.put(jsonObject)
            activity.highlightColor = jsonArray.toString()
            activity.mContVModel.firebaseAnalytics.logEvent("DocScr_highlight_successful", null)
            activity.lifecycleScope.launch {
                activity.mContVModel.saveContentToDatabase(activity, activity.contentScrollable.wvContent.scrollY, activity.highlightColor, activity.undoHighlightColor)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
