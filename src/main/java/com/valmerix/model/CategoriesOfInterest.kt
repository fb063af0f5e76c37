/*
 * Holds a Gson-mapped interest category; every field is nullable, with 0 or an empty string as the
 * constructor default.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class CategoriesOfInterest(
        @SerializedName("count")
        var count: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("iconimg")
        var iconimg: String? = "",
)
