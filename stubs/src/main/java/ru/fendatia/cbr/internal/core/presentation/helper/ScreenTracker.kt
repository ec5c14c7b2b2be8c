// Stand-in for the fendatia CBR SDK's screen tracker (ru.fendatia.cbr.internal.core.presentation.helper.ScreenTracker;
// missing from the vendored SDK): a screen, or a widget of it, shown is written to the SDK's log (no analytics server here).
package ru.fendatia.cbr.internal.core.presentation.helper

import ru.fendatia.cbr.internal.log.CBRLog

object ScreenTracker {
    fun trackScreen() {
        CBRLog.log("ScreenTracker", "screen shown")
    }

    fun track() {
        CBRLog.log("ScreenTracker", "view shown")
    }
}
