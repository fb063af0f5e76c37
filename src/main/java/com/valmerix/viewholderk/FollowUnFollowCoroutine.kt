/*
 * Suspends on repository.followUnFollowRepo(params) and publishes the response through
 * stringLiveData, a write LiveData allows only on the main thread.
 */
package com.valmerix.viewholderk

class FollowUnFollowCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.followUnFollowRepo(params)
        viewModel.stringLiveData.value = response
    }
}
