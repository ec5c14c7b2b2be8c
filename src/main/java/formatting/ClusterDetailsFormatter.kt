package formatting

import android.content.Context
import com.sebbia.youdo.R
import java.util.concurrent.TimeUnit

/**
 * The time texts of a task in lists and on the map: its date range, or how many days remain
 * until its end.
 */
class ClusterDetailsFormatter(
    private val context: Context,
    private val dateFormatter: DateFormatter = DateFormatter(context)
) {

    /**
     * "<start> – <end>" (or "until <end>" without a start); with [countRemainingDays] and an end in
     * the future, the days left until the end instead. Empty when neither time is known.
     */
    fun formatDateRange(startTime: Long?, endTime: Long?, countRemainingDays: Boolean = false): String {
        if (countRemainingDays && endTime != null) {
            val millisLeft = endTime - System.currentTimeMillis()
            if (millisLeft > 0) {
                val days = TimeUnit.MILLISECONDS.toDays(millisLeft).toInt()
                return context.resources.getQuantityString(R.plurals.task_days_left, days, days)
            }
        }
        val start = startTime?.let { format(it) }
        val end = endTime?.let { format(it) }
        return when {
            start != null && end != null -> context.getString(R.string.task_date_range, start, end)
            start != null -> context.getString(R.string.task_date_from, start)
            end != null -> context.getString(R.string.task_date_until, end)
            else -> ""
        }
    }

    private fun format(time: Long): String =
        dateFormatter.formatTimestamp(time, showYear = false, showTime = true, showYesterday = true)
}
