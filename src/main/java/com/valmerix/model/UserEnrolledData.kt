/*
 * Plain value holder whose defaults let it be built with no arguments.
 */
package com.valmerix.model

data class UserEnrolledData(
    val id : String = "",
    val name : String = "",
    val date : String = "",
    val iconPath : String = "",
    val bundleId : Int = 0
)
