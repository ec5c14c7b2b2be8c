/*
 * Describes the job_offer_intent analytics event for the APPMETRICA system, carrying a location
 * string and an executor id.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class JobOfferIntentEvent(
  private val location: Location,
  private val executorId: Long,
): AnalyticsEvent() {
  private val eventName = "job_offer_intent"
  /**
   * executorId goes under the key pro_id as a Long rather than a string. For example, executorId
   * 42 gives pro_id to 42.
   */
  override val params = mapOf(
    "location" to location.value,
    "pro_id" to executorId,
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  enum class Location(val value: String) {
    PROFILE("pro_profile")
  }
}
