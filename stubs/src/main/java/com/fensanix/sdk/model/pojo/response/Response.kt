package com.fensanix.sdk.model.pojo.response

import com.squareup.moshi.Json

/**
 * Stand-in for the Jivo support-chat SDK's API answer (com.fensanix.sdk, not served by any
 * registry): whether the call succeeded and the errors it reported. The SDK's answers (AccessResponse,
 * MediaSignResponse) extend it; ResponseJsonAdapter reads and writes it.
 */
open class Response(
    @Json(name = "ok") open val isOk: Boolean = false,
    @Json(name = "error_list") open val errorList: List<String>? = null
)
