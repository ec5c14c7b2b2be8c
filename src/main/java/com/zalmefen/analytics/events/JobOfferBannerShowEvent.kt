/*
 * Describes the job_offer_banner_show analytics event for the APPMETRICA system, with a type
 * parameter and a fixed location.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class JobOfferBannerShowEvent(
  private val type: Type
): AnalyticsEvent() {
  private val eventName = "job_offer_banner_show"
  /**
   * location is a literal, so every instance reports search_feed whatever the caller passes.
   */
  override val params = mapOf<String, Any>(
    "type" to type.type,
    "location" to "search_feed"
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  enum class Type(val type: String) {
    TASK("task"),
    /**
     * The value sent for NOTIFICATION is notifications, in plural form, unlike the case name.
     */
    NOTIFICATION("notifications"),
  }
}
