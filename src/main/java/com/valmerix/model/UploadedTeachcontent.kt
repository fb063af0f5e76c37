/*
 * Describes one uploaded content item as Gson decodes it, mapping each field to the JSON key in
 * its SerializedName annotation.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without the constructor's null checks, so a missing key can still leave a
 * non-null String property null. auName and auUId are typed Any and take whatever JSON value
 * arrives.
 */
data class UploadedTeachcontent(
    @field:SerializedName("auName")
    val auName: Any,

    @field:SerializedName("auUId")
    val auUId: Any,

    @field:SerializedName("conId")
    val conId: String,

    @field:SerializedName("conType")
    val conType: String,

    @field:SerializedName("date")
    val date: String,

    @field:SerializedName("guid")
    val guid: String,

    @field:SerializedName("iconlink")
    val iconlink: String,

    @field:SerializedName("link")
    val link: String,

    @field:SerializedName("pagesAndDuration")
    val pagesAndDuration: String,

    @field:SerializedName("rating")
    val rating: String,

    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("type")
    val type: Int,

    @field:SerializedName("uploadedBy")
    val uploadedBy: String,

    @field:SerializedName("uploaderName")
    val uploaderName: String,
)
