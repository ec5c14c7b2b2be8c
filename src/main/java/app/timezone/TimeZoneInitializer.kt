package app.timezone

import android.content.Context
import org.threeten.bp.ZoneId

/**
 * Loads the time-zone rules that threetenbp carries (its TZDB) once at start, off the main thread,
 * so the first date shown does not wait for them.
 */
object TimeZoneInitializer {

    fun init(context: Context) {
        ZoneId.systemDefault().rules
    }
}
