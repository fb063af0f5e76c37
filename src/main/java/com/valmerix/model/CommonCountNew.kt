/*
 * Pairs the logged-in user's id, name and points data with another user's, mapped by Gson from
 * capitalised JSON keys that match the property names exactly.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class CommonCountNew(
    @SerializedName("LoginUserId")
    var LoginUserId: String?,
    @SerializedName("MyName")
    var MyName: String?,
    @SerializedName("MyUserPointsData")
    var MyUserPointsData: MyUserPointsData?,
    @SerializedName("OtherUserId")
    var OtherUserId: String?,
    @SerializedName("OtherUserPointsData")
    var OtherUserPointsData: OtherUserPointsData?,
    @SerializedName("OtherUsersName")
    var OtherUsersName: String?
)
