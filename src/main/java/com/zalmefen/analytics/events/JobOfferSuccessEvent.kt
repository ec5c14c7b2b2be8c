/*
 * Describes the job_offer_success analytics event for the APPMETRICA system, recording a location,
 * an executor id and a task id.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class JobOfferSuccessEvent(
  private val location: Location,
  private val taskId: Long,
  private val executorId: Long,
): AnalyticsEvent() {
  private val eventName = "job_offer_success"
  /**
   * The constructor takes taskId before executorId, while the map lists pro_id first. Callers must
   * pass the task id as the second argument.
   */
  override val params = mapOf(
    "location" to location.value,
    "pro_id" to executorId,
    "task_id" to taskId
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  enum class Location(val value: String) {
    PROFILE("pro_profile")
  }
}
