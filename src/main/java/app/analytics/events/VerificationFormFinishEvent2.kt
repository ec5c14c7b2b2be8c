/*
 * Reports the completion of a verification form step to AppMetrica as
 * verification_form_step_finish. It carries the step plus optional photo and experience flags.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.StepNameType
import com.zalmefen.utils.filterNotNullValues

class VerificationFormFinishEvent2(
    private val stepName: StepNameType,
    private val hasPhoto: Boolean? = null,
    withExperience: Boolean? = null
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "verification_form_step_finish"

    /**
     * hasPhoto is sent as with_profile_picture, and both flags default to null before the map goes
     * through filterNotNullValues. step_name comes from the StepNameType value property.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "step_name" to stepName.value,
        "with_profile_picture" to hasPhoto,
        "with_experience" to withExperience
    ).filterNotNullValues()

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
