package formatting

import android.content.Context
import com.zalmefen.utils.RelativeDateStrings
import com.sebbia.youdo.R
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * A date formatter
 */
class DateFormatter(private val context: Context) {
    /**
     * Fixed Russian locale, independent of the device setting, so the patterns below always format
     * the same way.
     */
    private val locale = Locale("RU")
    private val fullDateFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", locale)
    private val shortDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy", locale)

    private val timeFormatter  = DateTimeFormatter.ofPattern("HH:mm", locale)

    /**
     * Returns a string representation of the specified timestamp
     * @param timeInMillis - timestamp to convert
     * @param showYear - add the year at the end of the date
     * @param showTime - add the time at the end
     * @param showDayOfWeek - add the day of the week at the beginning
     * @param monthAsNumber - show a number instead of the month name
     * @param shortYear - shows only the last two digits of the year
     */
    fun formatTimestamp(
        timeInMillis: Long,
        showYear: Boolean,
        showTime: Boolean,
        showYesterday: Boolean,
        monthAsNumber: Boolean = false,
        showToday: Boolean = true,
        showTomorrow: Boolean = true,
        showDayOfWeek: Boolean = false,
        showDateIfToday: Boolean = true,
        shortYear: Boolean = false
    ): String {
        // The timestamp is read in the device's default zone. LocalDate.now() below uses the same
        // zone, so the day comparisons agree.
        val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeInMillis), ZoneId.systemDefault())
        val date = time.toLocalDate()
        val today = LocalDate.now()

        val isToday = date == today
        // Order matters. Today, tomorrow and yesterday words win first. The empty result applies
        // only to today with showToday off.
        val dateStr = when {
            showToday && isToday -> context.getString(RelativeDateStrings.today)
            showTomorrow && date == today.plusDays(1) -> context.getString(RelativeDateStrings.tomorrow)
            showYesterday && date == today.minusDays(1) -> context.getString(RelativeDateStrings.yesterday)
            !showDateIfToday && isToday -> ""
            showDayOfWeek -> "${getWeekdayName(date, context)}, ${formatDate(time, monthAsNumber, showYear, shortYear)}"
            else          -> formatDate(time, monthAsNumber, showYear, shortYear)
        }
        if (!showTime) return dateStr

        val hours = time.hour
        val minutes = time.minute

        // An empty date gives the time alone, e.g. "09:05". Otherwise the result is the date
        // followed by the time, e.g. "<date>, 09:05".
        return if (dateStr.isBlank()) "%02d:%02d".format(hours, minutes) else "%s, %02d:%02d".format(dateStr, hours, minutes)
    }

    fun formatFullDate(millis: Long) = fullDateFormatter.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()))

    /**
     * Returns the time if the date is the current date,
     * the "yesterday" string if showYesterday is set and the date is yesterday.
     * Otherwise, returns the date in the dd.MM.yy format
     */
    fun formatRelativeDate(millis: Long, showYesterday: Boolean = true): String {
        val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
        val dayOfDate = date.toLocalDate()
        val today = LocalDate.now()
        return when {
            dayOfDate == today -> timeFormatter.format(date)
            showYesterday && dayOfDate == today.minusDays(1) -> context.getString(RelativeDateStrings.yesterday)
            else               -> shortDateFormatter.format(date)
        }
    }

    /**
     * dayOfWeek.value is 1 for Monday through 7 for Sunday, so the array must start with Monday
     * and hold seven names.
     */
    private fun getWeekdayName(date: LocalDate, context: Context) = context.resources.getStringArray(
        R.array.weekday_names
    )[date.dayOfWeek.value - 1]

    /**
     * monthValue runs 1 to 12, so the array must start with January and hold twelve names.
     */
    private fun getMonthName(date: LocalDate, context: Context) = context.resources.getStringArray(
        R.array.month_names
    )[date.monthValue - 1]

    private fun formatDate(dateTime: LocalDateTime, monthAsNumber: Boolean, showYear: Boolean, shortYear: Boolean): String {
        val monthString = if (monthAsNumber) "%02d".format(dateTime.monthValue) else getMonthName(dateTime.toLocalDate(), context)

        val day = dateTime.dayOfMonth

        if (showYear) {
            val year = dateTime.year

            // Short year keeps the last two digits: 2024 gives "24" and 2005 gives "05".
            val yearString = if (shortYear) "%02d".format(year % 100) else "%04d".format(year)

            // For example "05.03.2024" with a numeric month, or "05 <month name> 2024" with a
            // named one.
            return if (monthAsNumber) "%02d.%s.%s".format(day, monthString, yearString) else "%02d %s %s".format(day, monthString, yearString)
        } else {
            return if (monthAsNumber) "%02d.%s".format(day, monthString) else "%02d %s".format(day, monthString)
        }
    }
}
