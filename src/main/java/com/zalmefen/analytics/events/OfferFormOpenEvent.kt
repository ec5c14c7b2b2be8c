/*
 * Describes the offer_form_open analytics event for the APPMETRICA system, recording the offer
 * type and the task id.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class OfferFormOpenEvent(
  private val offerType: OfferType,
  private val taskId: Long
) : AnalyticsEvent() {
  private val eventName = "offer_form_open"

  override val params = mapOf(
    "offer_type" to offerType.value,
    "task_id" to taskId
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * POST_PAYMENT is sent as postpayment with no underscore, while the other cases match their
   * lower-case names.
   */
  enum class OfferType(val value: String) {
    FREE("free"),
    POST_PAYMENT("postpayment"),
    BID("bid")
  }
}
