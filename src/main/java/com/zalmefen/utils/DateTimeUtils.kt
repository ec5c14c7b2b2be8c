/*
 * Formats epoch-millisecond timestamps with fixed patterns in a Russian locale. It checks whether
 * a moment falls today, yesterday or tomorrow by shifting it one day and asking Android's
 * DateUtils. It also renders a remaining duration as a countdown.
 */
package com.zalmefen.utils

import android.text.format.DateUtils
import app.locale.RussianLocale

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object DateTimeUtils {
    enum class Template(private val template: String) {
        DAY_MONTH_YEAR("d MMMM yyyy"),
        DAY_MONTH("d MMMM"),
        FILE_SAVE("dMMyyyyHHmm"),
        DATE_DOTS("dd.MM.yyyy"),
        DATE_SHORT_DOTS("dd.MM.yy"),
        DATE_DASHES("dd-MM-yyyy"),
        DATE_SHORT_DASHES("dd-MM-yy"),
        DATE_TIME_DOTS("dd.MM.yyyy'T'HH:mm"),
        DATE_TIME_DASHES("dd-MM-yyyy'T'HH:mm"),
        TIME_HM("HH:mm"),
        TIME_HMS("HH:mm:ss"),
        TIME_MS("mm:ss");

        fun get(): String = template
    }

    fun formatTimestamp(timestamp: Long, template: Template): String {
        val date = toDate(timestamp)
        return date.format2(template)
    }

    fun Date.format2(template: Template): String {
        // A new formatter is built on every call, so no formatter instance is shared between
        // threads.
        val sdf = SimpleDateFormat(template.get(), RussianLocale.locale)
        return sdf.format(this)
    }

    fun isToday(timestamp: Long): Boolean {
        return DateUtils.isToday(timestamp)
    }

    fun isYesterday(timestamp: Long): Boolean {
        // A moment is yesterday when the same moment one day later falls today.
        return isToday(timestamp.plus(TimeUnit.DAYS.toMillis(1)))
    }

    fun isTomorrow(timestamp: Long): Boolean {
        // A timestamp is tomorrow exactly when the same moment one day earlier falls today.
        return isToday(timestamp.minus(TimeUnit.DAYS.toMillis(1)))
    }

    /**
     * Example: 3,725,000 ms is 3725 s, giving seconds 5, minutes 2 and hours 1, so the result is
     * "01:02:05". Hours do not wrap, so 100 hours prints "100:00:00".
     */
    fun formatCountdown(timeRemain: Long): String {
        val seconds = timeRemain / TimeUnit.SECONDS.toMillis(1) % TimeUnit.MINUTES.toSeconds(1)
        val minutes = timeRemain / TimeUnit.MINUTES.toMillis(1) % TimeUnit.HOURS.toMinutes(1)
        val hours = timeRemain / TimeUnit.HOURS.toMillis(1)
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun toDate(timestamp: Long): Date {
        return Date(timestamp)
    }
}
