/*
 * Suspends on repository.getCategoriesCoursesList(params), then sets the result on
 * courseListLiveData, a main-thread-only LiveData write.
 */
package com.valmerix.viewholderk

class CategoriesCoursesCoroutine(
    private val viewModel: CommonViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getCategoriesCoursesList(params)
        viewModel.courseListLiveData.value = response
    }
}
