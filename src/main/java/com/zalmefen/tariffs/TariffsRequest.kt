/*
 * Describes a request to open tariffs: where the user came from, and which page to start on, which
 * defaults to DEFAULT.
 */
package com.zalmefen.tariffs

import com.zalmefen.navigation.requests.ActivityRequest

data class TariffsRequest(
    val fromType: FromType,
    val startPage: StartPage = StartPage.DEFAULT
) : ActivityRequest {

    enum class FromType {
        PROFILE,
        PUSH_NOTIFICATION,
        NOTIFICATIONS,
        RECHARGE
    }

    enum class StartPage {
        DEFAULT,
        UNLIMITED
    }
}
