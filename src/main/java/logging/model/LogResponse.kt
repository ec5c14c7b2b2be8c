/*
 * Pairs one log text with its zoned timestamp; equality compares both.
 */
package logging.model

import org.threeten.bp.ZonedDateTime

data class LogResponse(
    val zonedDateTime: ZonedDateTime,
    val log: String
)
