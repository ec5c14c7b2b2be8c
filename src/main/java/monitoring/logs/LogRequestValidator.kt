/*
 * Checks incoming log requests and stored monitoring records before they are used. A request
 * passes only when its request id and device id are non-blank and its From and To strings are
 * non-blank and do not convert to the epoch start. A monitoring record passes when its time does
 * not convert to that same instant. The validator keeps no state between calls, so one instance
 * can check any number of requests.
 */
package monitoring.logs

import cloud.galvenor.mobile_sdk.convertToZonedDateTime
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

import monitoring.LogRequest

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class LogRequestValidator() {
    private fun isRequestIdValid(logRequest: LogRequest): Boolean {
        return logRequest.getRequestId().isNullOrBlank().not()
    }

    private fun isDeviceIdValid(logRequest: LogRequest): Boolean {
        return logRequest.getDeviceId().isNullOrBlank().not()
    }

    /**
     * Rejects a blank value, or one whose parsed time equals zeroTimeStamp.
     */
    private fun isFromValid(logRequest: LogRequest): Boolean {
        return logRequest.getFrom().isNullOrBlank().not() && logRequest.getFrom().convertToZonedDateTime() != zeroTimeStamp
    }

    private fun isToValid(logRequest: LogRequest): Boolean {
        return logRequest.getTo().isNullOrBlank().not() && logRequest.getTo().convertToZonedDateTime() != zeroTimeStamp
    }

    fun isTimestampValid(monitoringEntity: MonitoringEntity): Boolean {
        return monitoringEntity.time.convertToZonedDateTime() != zeroTimeStamp

    }

    /**
     * The checks are joined with &&, so evaluation stops at the first failure; a blank request id
     * means no date conversion runs at all.
     */
    fun isValid(logRequest: LogRequest): Boolean {
        return isRequestIdValid(logRequest) && isDeviceIdValid(logRequest) && isFromValid(logRequest) && isToValid(
            logRequest
        )
    }

    // Start of the epoch in UTC, built anew on each access
    private val zeroTimeStamp: ZonedDateTime
        get() = LocalDateTime.parse(
            "1970-01-01T00:00:00",
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        ).atZone(ZoneOffset.UTC)
}
