/*
 * Suspend-based storage for monitoring logs: saves batches under a request id with a status,
 * exposes earliest and latest entries and time-range queries, and tracks request ids
 * synchronously.
 */
package monitoring.logs2

import logging.model.LogResponse
import org.threeten.bp.ZonedDateTime

interface MonitoringStorage {
    suspend fun saveLogs(monitoringStatus: String, requestId: String, logs: List<LogResponse>)
    suspend fun getFirstLog(): LogResponse?
    suspend fun getLastLog(): LogResponse?
    fun getRequestIds():HashSet<String>
    fun removeRequest(id : String)
    suspend fun logMessage(zonedDateTime : ZonedDateTime , message: String)
    suspend fun getLogsBetween(startTime: ZonedDateTime , endTime: ZonedDateTime): List<LogResponse>?
}
