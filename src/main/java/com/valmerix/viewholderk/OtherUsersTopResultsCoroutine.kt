/*
 * Suspends on repository.otherUsersTopResults(params), then sets the response on
 * topResultsLiveData, which LiveData requires on the main thread.
 */
package com.valmerix.viewholderk

class OtherUsersTopResultsCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.otherUsersTopResults(params)
        viewModel.topResultsLiveData.value = response
    }
}
