/*
 * Describes the input_phone_success analytics event for the APPMETRICA system, with two
 * parameters: location and code_source. Both values come from nested enums, so only the listed
 * strings can be sent.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class InputPhoneSuccessEvent(
  private val location: Location,
  private val codeSource: CodeSource
) : AnalyticsEvent() {
  private val eventName = "input_phone_success"
  override val params = mapOf(
    "location" to location.value,
    "code_source" to codeSource.value
  )
  private val analyticSystems = listOf(AnalyticSystemsType.APPMETRICA)
  override val systems: List<AnalyticSystemsType>
    get() = analyticSystems
  override val name: String
    get() = eventName

  /**
   * Each case gives the string sent under code_source, for example TELEGRAM becomes telegram.
   */
  enum class CodeSource(val value: String) {
    SMS("sms"),
    PHONE("phone"),
    TELEGRAM("telegram")
  }

  /**
   * Each case gives the string sent under location, for example VERIFICATION_FORM becomes
   * verification_form.
   */
  enum class Location(val value: String) {
    TASK_CREATION_FORM("task_creation_form"),
    VERIFICATION_FORM("verification_form"),
    USER_PROFILE("user_profile")
  }
}
