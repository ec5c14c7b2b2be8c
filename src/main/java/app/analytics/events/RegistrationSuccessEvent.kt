package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b> При успешном завершении регистрации<br>
 *
 * <b>Особенности заполнения:</b> source - способ регистрации<br>
 * <b>Event:</b> registration_success<br>
 */
class RegistrationSuccessEvent(private val method: String) : AnalyticsEvent() {

    private val eventName: String = "registration_success"

    override val name: String = eventName
    /**
     * The constructor argument is called method but is reported under the key source, as the
     * header comment describes.
     */
    override val params: Map<String, Any?> = mapOf(
        "source" to method
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
