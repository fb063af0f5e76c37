/*
 * Builds the request parameters for one category's courses from the activity's cached token, an
 * API key and the category id given at construction, then starts the fetch in the activity's view
 * model.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.CategoriesCoursesCoroutine
import kotlinx.coroutines.launch

class CategoryCoursesFetcher(
    private val activity: NewCompProfileActivity,
    private val categoryId: Int
) {

    fun fetch() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(categoryId, "CategoryIds")
        val commonParams = CommonParams(builder)

        val viewModel = activity.viewModel
        // The coroutine object is built and then called with (), so its work runs inside launch
        // and is cancelled along with viewModelScope.
        viewModel.viewModelScope.launch { CategoriesCoursesCoroutine(viewModel, commonParams.map)() }
    }
}
