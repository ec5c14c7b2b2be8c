// Stand-ins for the ixrevan SNS SDK's screen analytics (com.ixrevan.sns.core.analytics; missing from the vendored SDK):
// the screens and controls it names and the tracker the base fragment hands its screens; a tracked click goes to the
// SDK's log sink (com.ixrevan.log).
package com.ixrevan.sns.core.analytics

import android.util.Log
import com.ixrevan.log.cacher.SinkCache

/** A screen of the SDK, by its analytics name. */
sealed class Screen(val name: String) {
    object Other : Screen("Other")
    /** A screen by its own name (e.g. "DocumentSelector"). */
    class Named(name: String) : Screen(name)
}

/** A control on an SDK screen, by its analytics name. */
sealed class Control(val name: String) {
    object RetryButton : Control("RetryButton")
    object CloseButton : Control("CloseButton")
    object GoBackButton : Control("GoBackButton")
    object ContinueButton : Control("ContinueButton")
}

/** The tracker of the SDK's screens. */
object ScreenAnalytics {
    internal fun record(screen: Screen, action: String, control: Control? = null) {
        SinkCache.add(Log.INFO, "Analytics", listOfNotNull(screen.name, action, control?.name).joinToString(" "))
    }
}

/** The screen was shown, with what it shows (e.g. its error). */
fun ScreenAnalytics.trackScreen(screen: Screen, params: Map<String, Any?>) =
    record(screen, "shown " + params.entries.joinToString { it.key + "=" + it.value })

/** The user tapped control on screen. */
fun ScreenAnalytics.trackClick(screen: Screen, control: Control) = record(screen, "clicked", control)
