/*
 * Describes the dalbedex_intent analytics event for the APPMETRICA system, with a single location
 * parameter.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class DalbeDexIntentEvent(
  private val location: Location
) : AnalyticsEvent() {
  private val eventName = "dalbedex_intent"
  override val params = mapOf(
    "location" to location.value
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * USER_PROFILE is the only case, so location is always sent as user_profile.
   */
  enum class Location(val value: String) {
    USER_PROFILE("user_profile")
  }
}
