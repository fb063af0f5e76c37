/*
 * Awaits repository.getUserTimelineRepo(params), then sets the response on teacherCoursesLiveData;
 * that setter works only on the main thread.
 */
package com.valmerix.viewholderk

class UserTimelineCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getUserTimelineRepo(params)
        viewModel.teacherCoursesLiveData.value = response
    }
}
