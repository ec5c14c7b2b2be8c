package app.util

/**
 * Date helpers for the server's formats. Page data carries a date as a digit string: the epoch
 * milliseconds, bare or wrapped as "/Date(1700000000000+0300)/".
 */
object DateTimeUtils2 {

    private val EPOCH_MILLIS = Regex("-?\\d+")

    /** The epoch milliseconds in a digit string (the first run of digits); null if it has none. */
    fun parseDigitsToLong(value: String?): Long? =
        value?.let { EPOCH_MILLIS.find(it)?.value?.toLongOrNull() }

    /**
     * The epoch milliseconds of an ISO 8601 date-time as the server writes it (with or without an
     * offset: none means UTC); null if it is not one.
     */
    fun parseIsoDateToMillis(isoString: String?): Long? {
        if (isoString.isNullOrBlank()) return null
        return runCatching { java.time.OffsetDateTime.parse(isoString).toInstant().toEpochMilli() }
            .recoverCatching { java.time.LocalDateTime.parse(isoString).toInstant(java.time.ZoneOffset.UTC).toEpochMilli() }
            .getOrNull()
    }

    /** ISO 8601 in the device's zone with its offset (the wizard's device time and date ranges). */
    val isoDateFormat: java.text.SimpleDateFormat
        get() = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.US)

    /** The epoch milliseconds [epoch] as [isoDateFormat] writes them; null for null. */
    fun formatIsoTimestamp(epoch: Long?): String? = epoch?.let { isoDateFormat.format(java.util.Date(it)) }

    /** The day of the epoch milliseconds [millis] in the device's zone, as "yyyy-MM-dd" (the balance's query dates). */
    fun formatDashDate(millis: Long): String =
        java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()
}
