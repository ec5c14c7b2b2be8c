/*
 * Builds one analytics event step by step: each step method appends a part to an ordered list, and
 * send joins the parts' descriptions with colons under a msdk: prefix. It then attaches the
 * optional payload and a formatted timestamp, logs the result and passes it to Analytics. The step
 * methods return this typed as narrower step interfaces, so those interfaces decide which call may
 * follow which.
 */
package com.ixrevan.sns.core.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jf.Logger
import qf.AnalyticsEvent

internal class AnalyticsEventBuilder(
    private val timestamp: Long,
) : SendableEvent, ScreenStep, DomainStep, ControlStep, ActionStep, ActionStateStep, PayloadStep {

    private var payload: Map<String, String>? = null

    private val events = mutableListOf<EventPart>()

    private fun buildEvent(): AnalyticsEvent {
        val payload = payload // To make Smart cast
        // For example, withScreen(s).appear() gives the parts Domain.Ui, s and
        // NavigationAction.Appear, so the identifier is msdk: followed by their three descriptions
        // separated by colons.
        val identifier = events.joinToString(":") { it.describe() }
        val description = "msdk:$identifier"

        Logger.log("Analytics", description)
        payload?.let { Logger.log("Analytics", "payload: $it") }

        return AnalyticsEvent(
            identifier = description,
            timestamp = synchronized(dateFormat) { dateFormat.format(Date(timestamp)) },
            payload = payload,
        )
    }

    override fun send(immediate: Boolean) {
        val event = buildEvent()
        Analytics.send(event, immediate)
    }

    override fun withScreen(screen: Screen): ScreenStep {
        // A screen is always preceded by the Ui domain part, just as withAction always prefixes
        // PrimaryAction.
        events += Domain.Ui
        events += screen
        return this
    }

    override fun withAction(action: Action): ActionStep {
        events += Domain.PrimaryAction
        events += action
        return this
    }

    override fun toPayloadStep(): PayloadStep = this

    override fun toDomainStep(): DomainStep = this

    override fun failed(): ActionStateStep {
        events += ActionState.Failed
        return this
    }

    override fun withControl(control: Control): ControlStep {
        events += control
        return this
    }

    override fun completed(): ActionStateStep {
        events += ActionState.Completed
        return this
    }

    override fun withPairs(vararg pairs: Pair<String, String>): PayloadStep {
        // This replaces any earlier payload rather than merging with it; if a key repeats, the
        // last pair wins.
        payload = mapOf(*pairs)
        return this
    }

    override fun clicked(): ActionStateStep {
        events += ControlAction.Clicked
        return this
    }

    override fun expanded(): ActionStateStep {
        events += ControlAction.Expanded
        return this
    }

    override fun appear(): ActionStateStep {
        events += NavigationAction.Appear
        return this
    }

    override fun started(): ActionStateStep {
        events += ActionState.Started
        return this
    }

    override fun open(): ActionStateStep {
        events += NavigationAction.Open
        return this
    }

    override fun withPayloadMap(payload: Map<String, String>): PayloadStep {
        // The map is copied, so later changes by the caller do not alter the event.
        this.payload = payload.toMap()
        return this
    }

    override fun collapsed(): ActionStateStep {
        events += ControlAction.Collapsed
        return this
    }

    override fun cancel(): ActionStateStep {
        events += NavigationAction.Cancel
        return this
    }

    override fun close(): ActionStateStep {
        events += NavigationAction.Close
        return this
    }

    companion object {
        /**
         * Timestamps use the US locale and include the zone name, and they are taken from the
         * timestamp given at construction.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US)
    }

    override fun withSdkEvent(event: SdkEvent): ActionStateStep {
        events += event
        return this
    }
}
