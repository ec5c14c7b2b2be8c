/*
 * Both methods take the filtered logs, the first and last logs, and a from–to time window; one
 * returns a chosen subset, the other renders a text report.
 */
package monitoring.logs2

import logging.model.LogResponse
import org.threeten.bp.ZonedDateTime

interface LogReporter {
    fun selectLogs(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from : ZonedDateTime,
        to : ZonedDateTime,
    ): List<LogResponse>

    fun buildReport(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from : ZonedDateTime,
        to : ZonedDateTime,
    ): String
}
