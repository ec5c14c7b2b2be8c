/*
 * Asks for the balance screen and records where it was opened from; each origin carries a string
 * value.
 */
package com.zalmefen.balance

import com.zalmefen.navigation.requests.ActivityRequest

data class BalanceRequest(
    val source: BalanceRequestOrigin
) : ActivityRequest {
    enum class BalanceRequestOrigin(val nameValue: String) {
        NOTIFICATION("notification"),
        DEEP_LINK("deep_link"),
        PROFILE("profile")
    }
}
