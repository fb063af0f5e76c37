/*
 * Awaits repository.getOtherUserInfo(params), then sets the result on userInfoLiveData; the
 * caller's coroutine must run on the main thread.
 */
package com.valmerix.viewholderk

class OtherUserInfoCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getOtherUserInfo(params)
        viewModel.userInfoLiveData.value = response
    }
}
