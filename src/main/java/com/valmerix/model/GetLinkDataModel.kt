/*
 * Wraps a single mutable url string, which has no default value.
 */
package com.valmerix.model

data class GetLinkDataModel(
    var url: String
)
