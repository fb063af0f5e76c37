/*
 * Awaits repository.getCourseCreatedByTeacher(params) and assigns the response to
 * courseCreatedTeacherLiveData, so invoke must finish on the main thread.
 */
package com.valmerix.viewholderk

class CourseCreatedByTeacherCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getCourseCreatedByTeacher(params)
        viewModel.courseCreatedTeacherLiveData.value = response
    }
}
