/*
 * Holds an immutable category filter entry with its position, name and numeric id.
 */
package com.valmerix.model

data class FilterCat(val pos: Int, val catName: String, val id: Int)
