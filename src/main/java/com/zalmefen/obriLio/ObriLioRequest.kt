package com.zalmefen.obriLio

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Sent as an intent extra and read back with getSerializable in
 * ObriLioActivity.parseRequest.
 */
data class ObriLioRequest(val location: Location) : ActivityRequest {

    enum class Location {
        DEEPLINK, LIST_BANNER, RECOMMENDED_BANNER;
    }
}
