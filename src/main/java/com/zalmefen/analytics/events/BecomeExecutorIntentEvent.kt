/*
 * Describes the become_executor_intent analytics event, sent only to the APPMETRICA system. It
 * overrides name, params and systems from AnalyticsEvent, and all three are fixed when the object
 * is built.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class BecomeExecutorIntentEvent(
  private val location: Location
) : AnalyticsEvent() {
  private val eventName = "become_executor_intent"
  override val params = mapOf(
    "location" to location.value
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * Each case supplies the string sent as location, for example SIDE_MENU becomes side_menu.
   */
  enum class Location(val value: String) {
    AFTER_REGISTRATION_POPUP("after_registration_popup"),
    SIDE_MENU("side_menu"),
    TASK_SCREEN("task_screen")
  }
}
