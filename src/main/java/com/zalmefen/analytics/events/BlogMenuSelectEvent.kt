/*
 * Describes the blog_menu_select analytics event for the APPMETRICA system, with a single origin
 * parameter.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class BlogMenuSelectEvent(
  private val origin: Origin,
) : AnalyticsEvent() {
  private val eventName = "blog_menu_select"
  override val params = mapOf(
    "origin" to origin.value
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * MENU is the only case, so origin is always sent as menu.
   */
  enum class Origin(val value: String) {
    MENU("menu")
  }
}
