/*
 * Handles the WebView script result for undoing a highlight. A non-empty selection is appended to
 * the JSON array of deselected ranges held in contentDetail.deSelectedWebText, and the new string
 * is mirrored into the activity's undoHighlightColor; unlike the highlight path, nothing is saved
 * or logged to analytics here.
 */
package com.valmerix.activity

import android.util.Log
import android.webkit.ValueCallback
import android.widget.Toast
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HighlightUndoCallback(
    val activity: DocViewerActivity,
    val listener: DocViewerActivity.HighlightMenuListener
) :
    ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        try {
            Log.e(activity.TAG, "" + value)
            val jsonObject = JSONObject(value!!)
            val endOffset = jsonObject["endOffset"]
            val startOffset = jsonObject["startOffset"]

            if (endOffset == startOffset) {
                Toast.makeText(listener.context, "Please try again.", Toast.LENGTH_SHORT).show()
                return
            }

            val jsonArray: JSONArray
            var deselectedText: String? = ""
            // A null contentDetail, a null text or the value "0" all count as no earlier undo
            // data, so a new array is started.
            if (activity.contentDetail != null && activity.contentDetail!!.deSelectedWebText != null && !activity.contentDetail!!.deSelectedWebText.equals("0", ignoreCase = true)) {
                deselectedText = activity.contentDetail!!.deSelectedWebText
            }
            if (deselectedText != null && deselectedText.isNotEmpty()) {
                jsonArray = JSONArray(deselectedText)
            } else {
                jsonArray = JSONArray()
            }
            // Without contentDetail the parsed array is dropped and neither field changes.
            if (activity.contentDetail != null) {
                // Each undo appends the selection once.
                jsonArray.put(jsonObject)
                Log.e("Highlighted String undo", "" + activity.contentDetail!!.deSelectedWebText)
                // Both fields hold the same string, so the next undo parses the accumulated list.
                activity.undoHighlightColor = jsonArray.toString()
                activity.contentDetail!!.deSelectedWebText = activity.undoHighlightColor
                Log.e("Highlighted  after undo", "" + jsonArray)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
