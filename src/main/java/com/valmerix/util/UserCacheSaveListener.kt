/*
 * When a task succeeds with a non-empty String result, saves that result to the user cache with
 * the profile's user id as text; failed tasks and null or empty results are ignored.
 */
package com.valmerix.util

import android.text.TextUtils
import com.valmerix.datamodels.UserProfile2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class UserCacheSaveListener(private val cacheManager: UserCacheManager,
                            private val userProfile: UserProfile2?
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // The cast needs a String or null result; any other type throws here.
            val result = task.result as String?
            if (!TextUtils.isEmpty(result)) {
                // userid is null when there is no profile or no id.
                val userid: String? = userProfile?.userId?.toString()
                CommonUtil.saveUserCache(cacheManager.cache!!, result, userid)
            }
        }
    }
}
