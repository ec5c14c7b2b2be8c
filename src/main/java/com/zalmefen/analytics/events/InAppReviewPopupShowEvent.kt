/*
 * Describes the in_app_review_popup_show analytics event for the APPMETRICA system, tagged with a
 * source string.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class InAppReviewPopupShowEvent(
  source: Source
) : AnalyticsEvent() {
  private val eventName = "in_app_review_popup_show"
  override val params = mapOf(
    "source" to source.value
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * Each case's lower-case value string, not the enum name, goes into params under source.
   */
  enum class Source(val value: String) {
    GOOGLE_PLAY("google_play"),
    RUSTORE("rustore"),
    HUAWEI("huawei")
  }
}
