/*
 * Formats seconds as minutes and two-digit seconds, dropping fractions: 125.7 gives 2:05 and 3700
 * gives 61:40.
 */
package app.youtube.player

import android.annotation.SuppressLint

object TimeFormatter {
    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatTime(timeInSeconds: Float): String {
        val minutes = (timeInSeconds / 60).toInt()
        val seconds = (timeInSeconds % 60).toInt()

        return String.format("%d:%02d", minutes, seconds)
    }
}
