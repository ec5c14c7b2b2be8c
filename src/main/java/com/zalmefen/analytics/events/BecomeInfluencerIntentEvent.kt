/*
 * Describes the become_influencer_intent analytics event for the APPMETRICA system. Because it is
 * a data class, two instances are equal when their location matches.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

data class BecomeInfluencerIntentEvent(
  private val location: Location?
) : AnalyticsEvent() {
  private val eventName = "become_influencer_intent"
  /**
   * A null location still puts the location key in the map, with a null value.
   */
  override val params = mapOf(
    "location" to location?.value
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  enum class Location(val value: String) {
    SEARCH_FEED_BANNER("search_feed_banner"),
    RECOMMENDED_FEED_BANNER("recommended_feed_banner"),
    CHAT_LINK("chat_link"),
  }
}
