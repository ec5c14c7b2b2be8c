/*
 * Describes the offer_price_onboarding analytics event for the APPMETRICA system, with a single
 * stage parameter.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class OfferPriceOnboardingEvent(
  private val stageType: StageType
) : AnalyticsEvent() {
  private val eventName = "offer_price_onboarding"

  override val params = mapOf(
    "stage" to stageType.value
  )

  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)

  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems

  override val name: String
    get() = eventName

  /**
   * Each stage maps to its lower-case name, for example CLOSED becomes closed. These three strings
   * are the only values stage can take.
   */
  enum class StageType(val value: String) {
    FIRST("first"),
    SECOND("second"),
    CLOSED("closed"),
  }
}
