/*
 * Holds a teacher's course lists mapped by Gson; the JSON key maxuserenrolled maps to max_users,
 * and bundles and max_users are non-null.
 */
package com.valmerix.model

import com.valmerix.datamodels.TeacherContentResponse
import com.google.gson.annotations.SerializedName

data class CourseCreatedTeacher (
	@SerializedName("allCourses")
	var allCourses: List<AllCourse>?,
	@SerializedName("bundles")
	var bundles: List<TeacherContentResponse.BundleItem>,
	@SerializedName("popular")
	var popular: List<Popular>?,
	@SerializedName("maxuserenrolled")
	var max_users: Int,
)
