/*
 * Suspends on repository.getBlockUser(params), then sets the response on courseSummaryLiveData,
 * which LiveData requires on the main thread.
 */
package com.valmerix.viewholderk

class BlockUserCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getBlockUser(params)
        viewModel.courseSummaryLiveData.value = response
    }
}
