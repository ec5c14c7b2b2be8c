/*
 * Reports the opening of a verification form step to AppMetrica as verification_form_step_open. It
 * shares the step_name key with VerificationFormFinishEvent2.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.StepNameType

class VerificationFormStepOpenEvent(
    private val stepName: StepNameType
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "verification_form_step_open"

    /**
     * Only the step's value property is sent, not the StepNameType itself.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "step_name" to stepName.value
    )

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
