// Stand-in for the fendatia CBR SDK's log destinations (ru.fendatia.cbr.internal.log.LoggerType; missing from the vendored SDK).
package ru.fendatia.cbr.internal.log

/** Where a logger writes: KIBANA is the SDK's remote log, which here goes to android.util.Log under its own tag prefix. */
enum class LoggerType(val prefix: String) {
    KIBANA("CBR-kibana"),
}
