/*
 * Builds the AppMetrica phone_added event with one location parameter.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

internal class PhoneAddedEvent(private val location: Location) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    override val name: String = "phone_added"
    override val params: Map<String, Any?> = mapOf("location" to location.value)

    /**
     * PROFILE is sent as "user_profile", not "profile" as the constant name suggests.
     */
    enum class Location(val value: String) {
        PROFILE("user_profile")
    }
}
