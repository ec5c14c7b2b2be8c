/*
 * Builds the verification_form_step_failure event from the failed step and an optional reason,
 * reported only to APPMETRICA.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.StepNameType

class VerificationFormStepFailureEvent(
    private val stepName: StepNameType,
    private val reason: String?
) : AnalyticsEvent() {

    private val eventName: String = "verification_form_step_failure"

    override val name: String = eventName
    /**
     * The step is sent as its value field, and a null reason keeps the reason key with a null
     * value.
     */
    override val params: Map<String, Any?> = mapOf(
        "step_name" to stepName.value,
        "reason" to reason
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

}
