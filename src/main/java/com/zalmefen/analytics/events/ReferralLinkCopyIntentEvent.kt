/*
 * Builds the AppMetrica event recorded on intent to copy the referral link, reporting the screen
 * through its location parameter.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class ReferralLinkCopyIntentEvent(private val location: Location) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    override val name: String = "referral_link_copy_intent"
    override val params: Map<String, Any?> = mapOf("location" to location.value)

    /**
     * REFILL_ACCOUNT is sent as "refill_account_screen" and USER_PROFILE as "user_profile", so the
     * sent values do not always follow the constant names.
     */
    internal enum class Location(val value: String) {
        SEARCH_FEED("search_feed"),
        USER_PROFILE("user_profile"),
        REFILL_ACCOUNT("refill_account_screen")
    }
}
