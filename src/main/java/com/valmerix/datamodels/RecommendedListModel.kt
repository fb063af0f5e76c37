/*
 * Describes one recommended item. Every field has a default: strings are empty and orderid is
 * zero.
 */
package com.valmerix.datamodels

data class RecommendedListModel(
    val link: String="",
    val guid: String="",
    val fileid: String="",
    val type: String="",
    val title: String="",
    val pages: String="",
    val iconLink: String="",
    val orderid: Int=0
)
