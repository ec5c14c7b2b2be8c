/*
 * Holds the list of history messages read from the JSON key messages, as a subtype of
 * HistoryResult.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class History(@Json(name = "messages") val messages : List<HistoryMessage>) : HistoryResult()
