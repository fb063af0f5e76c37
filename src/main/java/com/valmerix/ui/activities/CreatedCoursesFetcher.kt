/*
 * Fetches the courses created by the profile's user: the parameters hold the user id, a token and
 * an API key, and CourseCreatedByTeacherCoroutine runs them in the activity's viewModelScope.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.valmerix.viewholderk.CourseCreatedByTeacherCoroutine
import kotlinx.coroutines.launch

class CreatedCoursesFetcher(
    private val activity: NewCompProfileActivity
) {

    fun fetch() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull(activity.userId, "UserId")
        // The token comes from a new UserCacheManager built on the activity, not from the
        // activity's userCacheManager field that the other fetchers use.
        builder.addIfNotNull(UserCacheManager(activity).getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch { CourseCreatedByTeacherCoroutine(viewModel, commonParams.map)() }
    }
}
