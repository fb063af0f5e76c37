/*
 * Suspends on repository.getTeacherUploadContent(params) and assigns the result to
 * teacherContentLiveData, a main-thread-only LiveData write.
 */
package com.valmerix.viewholderk

class UploadedContentCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getTeacherUploadContent(params)
        viewModel.teacherContentLiveData.value = response
    }
}
