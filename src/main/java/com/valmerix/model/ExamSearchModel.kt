/*
 * Describes an exam search result; hasPseudocategories defaults to false when it is not given.
 */
package com.valmerix.model

data class ExamSearchModel(
    var id: String,
    var title : String,
    var icon : String,
    var hasPseudocategories: Boolean = false
)
