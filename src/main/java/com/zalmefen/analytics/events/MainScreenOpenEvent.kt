/*
 * Describes the main_screen_open analytics event for the APPMETRICA system, whose location
 * parameter is one of a side-menu entry or a set of banner strings.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class MainScreenOpenEvent(
  location: Location
) : AnalyticsEvent() {
  private val eventName = "main_screen_open"
  override val params = mapOf(
    "location" to location.paramName
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * paramName is sent instead of the enum name, and each string is the case name in lower case.
   * For example, MY_TASKS_PRO_BANNER becomes my_tasks_pro_banner.
   */
  enum class Location(val paramName: String) {
    SIDE_MENU_CREATE_TASK("side_menu_create_task"),
    SEARCH_FEED_BANNER("search_feed_banner"),
    RECOMMENDED_FEED_BANNER("recommended_feed_banner"),
    MY_TASKS_TASKER_BANNER("my_tasks_tasker_banner"),
    MY_TASKS_PRO_BANNER("my_tasks_pro_banner"),
    MY_TASKS_CREATED_BANNER("my_tasks_created_banner"),
    MY_TASKS_DONE_BANNER("my_tasks_done_banner"),
    USER_PROFILE_BANNER("user_profile_banner")
  }
}
