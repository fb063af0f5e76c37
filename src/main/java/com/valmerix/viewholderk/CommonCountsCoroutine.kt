/*
 * Awaits repository.getCommonCountsNew(params) and assigns the response to countLiveData; invoke
 * must resume on the main thread.
 */
package com.valmerix.viewholderk

class CommonCountsCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getCommonCountsNew(params)
        viewModel.countLiveData.value = response
    }
}
