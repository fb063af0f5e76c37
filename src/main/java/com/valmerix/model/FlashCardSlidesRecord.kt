/*
 * Holds one flashcard slide mapped by Gson: question text, options opt1 to opt5, the correct
 * answer, a solution and a description. It also carries numberOfOption, ansType, order, content
 * ids and creation and update times. Every field is nullable and defaults to null, except slideId
 * and slideType, which are non-null Ints defaulting to 0.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class FlashCardSlidesRecord(
    @SerializedName("ansType") var ansType: Int? = null,
    @SerializedName("conGuid") var conGuid: String? = null,
    @SerializedName("conId") var conId: Int? = null,
    @SerializedName("correctAns") var correctAns: String? = null,
    @SerializedName("createdDateTime") var createdDateTime: Long? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("lastSlideUpdateTime") var lastSlideUpdateTime: Long? = null,
    @SerializedName("numberOfOption") var numberOfOption: Int? = null,
    @SerializedName("opt1") var opt1: String? = null,
    @SerializedName("opt2") var opt2: String? = null,
    @SerializedName("opt3") var opt3: String? = null,
    @SerializedName("opt4") var opt4: String? = null,
    @SerializedName("opt5") var opt5: String? = null,
    @SerializedName("order") var order: Int? = null,
    @SerializedName("questionText") var questionText: String? = null,
    @SerializedName("slideId") var slideId: Int = 0,
    @SerializedName("slideType") var slideType: Int = 0,
    @SerializedName("sol") var sol: String? = null,
    @SerializedName("textDescription") var textDescription: String? = null
)
