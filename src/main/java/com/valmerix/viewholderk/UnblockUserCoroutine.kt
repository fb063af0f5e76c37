/*
 * Awaits repository.blockUser(params) and sets the response on userProfileLiveData; invoke must
 * resume on the main thread.
 */
package com.valmerix.viewholderk

class UnblockUserCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.blockUser(params)
        viewModel.userProfileLiveData.value = response
    }
}
