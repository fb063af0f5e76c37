/*
 * Builds the query parameters for loading a document's details and passes them to the view model.
 * The content id, guid and user token come from the view model, and the rest are fixed flags and
 * source labels. Each addIfNotNull call takes the value first and the key second. After the
 * request call, the map is logged with the token and apiKey entries removed.
 */
package com.valmerix.activity

import android.util.Log
import com.valmerix.retrofit2.CommonParams

internal class FetchContentDetailsCoroutine2(
    private val activity: DocViewerActivity
) {

    suspend fun run() {

        val builder = CommonParams.Builder().apply {

            addIfNotNull("YOUR_API_KEY", "apiKey")

            addIfNotNull(activity.mContVModel.conId, "conId")

            addIfNotNull(activity.mContVModel.guid, "guidWithType")

            // The safe call yields null for the token when userCacheManager is null.
            addIfNotNull(
                activity.mContVModel.userCacheManager?.token,
                "token"
            )

            addIfNotNull(false, "forceOpen")
            addIfNotNull(1, "showTableOfContent")
            addIfNotNull("", "lastUpdateTime")

            addIfNotNull(
                "Learn Tab Recently Viewed",
                "click_src"
            )

            addIfNotNull(0, "sourceType")
            addIfNotNull(1, "checkpermission")
            addIfNotNull("", "sourceId")

            addIfNotNull(
                true,
                "showNewYTPlayer"
            )

        }

        // sourceUrl is added while the params are built
        val commonParams = builder.build("", "sourceUrl")

        // The view model receives the whole built map, including token and apiKey.
        activity.mContVModel.getContentDetail(commonParams.map)

        // The filter keeps the token and apiKey values out of the log line; every other parameter
        // is printed.
        Log.e(
            activity.TAG,
            "apigetdetail__${commonParams.map.filterKeys { it != "token" && it != "apiKey" }}"
        )
    }
}
