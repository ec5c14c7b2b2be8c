/*
 * A singleton chat_video_open event with no parameters, sent only to APPMETRICA.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b> Видео в чате было открыто.<br>
 * <b>Event:</b> chat_video_open<br>
 */
object ChatVideoOpenEvent : AnalyticsEvent() {
    private val eventName: String = "chat_video_open"

    override val name: String = eventName
    /**
     * As an object, it has one instance, so this one empty map serves every use.
     */
    override val params: Map<String, Any?> = emptyMap()
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
