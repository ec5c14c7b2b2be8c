/*
 * Holds a reply with sign, ts, url (exposed as host) and metadata strings, plus the ok flag and
 * error list shared with Response.
 */
package com.fensanix.sdk.model.pojo.media

import com.fensanix.sdk.model.pojo.response.Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object missing any key still builds, with isOk falling
 * back to false.
 */
@JsonClass(generateAdapter = true)
data class MediaSignResponse(
    @Json(name = "sign") val sign: String? = null,
    @Json(name = "ts") val ts: Long? = null,
    @Json(name = "url") val host: String? = null,
    @Json(name = "metadata") val metadata: String? = null,

    @Json(name = "ok") override val isOk: Boolean = false,
    @Json(name = "error_list") override val errorList: List<String>? = null
) : Response()
