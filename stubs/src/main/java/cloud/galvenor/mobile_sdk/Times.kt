// Stand-in for the Galvenor SDK's time text helper (cloud.galvenor.mobile_sdk): ISO-8601 text to ZonedDateTime.
package cloud.galvenor.mobile_sdk

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads an ISO-8601 date-time ("2024-05-01T10:00:00Z", "...+03:00", "...[Europe/Moscow]", or
 * without zone, taken as UTC). Text it cannot read gives the start of the epoch in UTC.
 */
fun String.convertToZonedDateTime(): ZonedDateTime {
    val text = trim()
    return runCatching { ZonedDateTime.parse(text, DateTimeFormatter.ISO_ZONED_DATE_TIME) }
        .recoverCatching { LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME).atZone(ZoneOffset.UTC) }
        .getOrElse { Instant.EPOCH.atZone(ZoneOffset.UTC) }
}
