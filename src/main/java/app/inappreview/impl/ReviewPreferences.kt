/*
 * Persists the time of the last successful review, in milliseconds, in private shared preferences.
 * An unset value reads as 0.
 */
package app.inappreview.impl

import android.content.Context
import app.prefs.PrefsDelegate

/**
 * Хранение настроек функции оценки приложения.
 */
internal class ReviewPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(
        "ShowInAppReviewPrefs", Context.MODE_PRIVATE
    )

    var date: Long by PrefsDelegate(prefs, "date", ::defaultDate, null, Long::class)

    companion object {
        private fun defaultDate() = 0L
    }
}
