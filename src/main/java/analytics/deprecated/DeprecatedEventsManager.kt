/*
 * Removes deprecated analytics events and event parameters using rules parsed from fetched app
 * settings. enable() switches the manager on and fills two stores: names of events to drop
 * entirely, and per-event lists of parameter names to strip. removeDeprecatedParams edits a
 * parameter map in place and removeDeprecatedEvents edits an event list in place; both do nothing
 * until enable() has run.
 */
package analytics.deprecated

import app.crash2.CrashShield
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import hc.i0_2
import org.json.JSONObject
import sb.x_2

object DeprecatedEventsManager {
    private var enabled = false

    private val rules = mutableListOf<DeprecatedParamRule>()
    private val deprecatedEvents = mutableSetOf<String>()

    @JvmStatic
    fun enable() {
        if (CrashShield.isShielded(this::class.java)) return
        try {
            enabled = true
            loadDeprecatedRules()
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(throwable, this::class.java)
        }
    }

    @Synchronized
    private fun loadDeprecatedRules() {
        if (CrashShield.isShielded(this)) return
        try {
            val appSettings =
                FetchedAppSettingsManager.queryAppSettings(x_2.m(), false)
                    ?: return
            val rawSettings = appSettings.g()
            if (rawSettings.isNullOrEmpty()) return
            val settings = JSONObject(rawSettings)

            // Only rules is cleared on reload; names already in deprecatedEvents stay in the set.
            rules.clear()

            for (key in settings.keys()) {
                // A value that is not a JSON object throws here, and the Exception catch then ends
                // the loop, keeping only rules built from earlier keys.
                val json = settings.getJSONObject(key) ?: continue
                val deprecatedEvent = json.optBoolean("is_deprecated_event")
                if (deprecatedEvent) {
                    deprecatedEvents.add(key)
                } else {
                    val deprecatedParams = json.optJSONArray("deprecated_param")
                    // Starts with an empty list, so an event without deprecated_param still gets a
                    // rule that removes nothing.
                    val rule = DeprecatedParamRule(key, mutableListOf())
                    if (deprecatedParams != null) {
                        rule.deprecatedParams = i0_2.m(deprecatedParams)
                    }
                    rules.add(rule)
                }
            }
        } catch (e: Exception) {
            // settings that cannot be parsed are ignored
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(throwable, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, String>, eventName: String) {
        if (CrashShield.isShielded(this::class.java)) return
        try {
            if (!enabled) return

            // Loops over a copy of the keys so removing from parameters does not disturb the
            // iteration. Example: parameters {a, b} and a rule for this event listing b leave only
            // a.
            val params = ArrayList(parameters.keys)
            val localRules = rules.toMutableList()

            for (rule in localRules) {
                if (rule.eventName != eventName) continue
                for (param in params) {
                    if (rule.deprecatedParams.contains(param)) {
                        parameters.remove(param)
                    }
                }
            }
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(throwable, this::class.java)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashShield.isShielded(this::class.java)) return
        try {
            if (!enabled) return
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // Drops, in place through the iterator, each event matched against
                // deprecatedEvents.
                if (deprecatedEvents.contains(event.f())) iterator.remove()
            }
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(throwable, this::class.java)
        }
    }

    class DeprecatedParamRule(
        val eventName: String,
        var deprecatedParams: List<String>
    )
}
