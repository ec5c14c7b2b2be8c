/*
 * Describes the my_tasks_show analytics event for the APPMETRICA system, with two parameters: a
 * location and a tab.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class MyTasksShowEvent(
  private val location: Location,
  private val tab: Tab
) : AnalyticsEvent() {
  private val eventName = "my_tasks_show"
  /**
   * Each key reads its own enum's string field, locationName or tabName. For MAIN_SCREEN and PRO,
   * the map is location to main_screen and tab to pro.
   */
  override val params = mapOf(
    "location" to location.locationName,
    "tab" to tab.tabName
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  enum class Location(val locationName: String) {
    MAIN_SCREEN("main_screen"),
    SIDE_MENU("side_menu")
  }

  enum class Tab(val tabName: String) {
    PRO("pro"),
    TASKER("tasker")
  }
}
