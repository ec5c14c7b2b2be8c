/*
 * Contract for checking request ids against a known set and filtering log requests.
 */
package monitoring.logs2

import logging.model.LogRequest

interface LogFilter {
    fun isNewRequest(requestIds: HashSet<String>, requestId: String): Boolean
    fun filterLogs(logs: List<LogRequest>): List<LogRequest>
}
