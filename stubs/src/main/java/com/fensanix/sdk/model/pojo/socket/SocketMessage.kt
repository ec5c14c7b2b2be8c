package com.fensanix.sdk.model.pojo.socket

import com.squareup.moshi.Json

/**
 * Stand-in for the Jivo support-chat SDK's socket frame (com.fensanix.sdk, not served by any
 * registry): its type and the optional data, id, context, addressee, sender and parent that
 * SocketMessageJsonAdapter reads and writes.
 */
data class SocketMessage(
    @Json(name = "type") val type: String,
    @Json(name = "data") val data: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "context") val context: String? = null,
    @Json(name = "to") val to: String? = null,
    @Json(name = "from") val from: String? = null,
    @Json(name = "parent") val parent: String? = null
)
