/*
 * Describes the created_tasks_open analytics event for the APPMETRICA system.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class CreatedTasksOpenEvent(
  location: Location
) : AnalyticsEvent() {
  private val eventName = "created_tasks_open"
  /**
   * The map is empty, so the event carries only its name and systems.
   */
  override val params = mapOf<String, Any>()
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * locationName holds the lower-case string for each case, and USER_PROFILE is the only one.
   */
  enum class Location(val locationName: String) {
    USER_PROFILE("user_profile")
  }
}
