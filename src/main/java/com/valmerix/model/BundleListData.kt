/*
 * Holds one bundle entry mapped by Gson, with non-null id, title, image and courseOwner strings.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class BundleListData(
    @SerializedName("id")
    var id: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("courseOwner")
    var courseOwner: String
)
