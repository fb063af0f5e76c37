/*
 * Builds the parameter map for the content-details request from the viewer's ContentViewModel,
 * then passes it back to that same model's getContentOtherDetail.
 */
package com.valmerix.activity

import android.util.Log
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.ContentViewModel
import java.util.HashMap

class FetchContentDetailsCoroutine(private val activity: DocViewerActivity) {
    suspend fun run() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        // Each pair is given as value then key; conId and guid come from the view model's current
        // content.
        builder.addIfNotNull(activity.mContVModel.conId, "conId")
        builder.addIfNotNull(activity.mContVModel.guid, "guidWithType")
        val userCacheManager: UserCacheManager? = activity.mContVModel.userCacheManager
        // The token comes from the user cache; with no cache manager, null is passed to build as
        // the token value.
        val params = builder.build(userCacheManager?.getToken(), "token")
        Log.e(activity.TAG, "api_getContenExtatDetails_")
        val mContVModel: ContentViewModel = activity.mContVModel
        val map: HashMap<String, String> = params.map
        mContVModel.getContentOtherDetail(map)
    }
}
