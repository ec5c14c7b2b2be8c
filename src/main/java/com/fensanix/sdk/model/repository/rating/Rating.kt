/*
 * JSON model for a rating value and comment, both defaulting to empty strings.
 */
package com.fensanix.sdk.model.repository.rating

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Rating(
    val rate: String = "",
    val comment: String = ""
)
