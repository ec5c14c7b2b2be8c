// Stand-in for Yandex Mobile Ads' request error (com.yandex.mobile.ads.common.AdRequestError; the ads SDK is not served).
package com.yandex.mobile.ads.common

/** Why no ad came: code (see the constants) and a description. */
class AdRequestError(val code: Int, val description: String) {
    override fun toString(): String = "AdRequestError(code=$code, description=$description)"

    companion object {
        const val INTERNAL_ERROR = 1
        const val INVALID_REQUEST = 2
        const val NETWORK_ERROR = 3
        const val NO_FILL = 4
    }
}
