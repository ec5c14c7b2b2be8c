/*
 * Persists app-level settings in the private app_preference file. Each SettingsStore property maps
 * to one key: its getter reads with a default, and its setter writes through apply(), so a new
 * value is readable at once and reaches disk in the background. baseUrl goes through PrefsDelegate
 * instead. The duration setter is the only write with a side effect: it stores the current user id
 * and then calls every listener registered through observePosition. isPlaying is derived from that
 * same key.
 */
package com.zalmefen.data.preferences.impl

import android.content.Context
import app.prefs.PrefsDelegate
import app.prefs.SettingsStore

public class AppPreferenceImpl(context: Context) : SettingsStore {
    /**
     * Listeners are never removed, and they run on whichever thread sets duration (the user id).
     */
    private val userIdListeners = mutableListOf<(Long) -> Unit>()
    /**
     * Opened once here, and every accessor below reads through this instance, so no value is
     * cached in a field of this class.
     */
    private val prefs = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE)

    // Stored base URL, null when none has been set
    var baseUrl: String? by PrefsDelegate(prefs, PREF_BASE_URL, { null }, null, String::class)

    /**
     * Written with apply(), so the call returns before the value reaches disk.
     */
    override fun setLanguage(code: String) = prefs.edit().putString(PREF_LANGUAGE, code).apply()

    /**
     * True while the key is absent, i.e. until false is stored.
     */
    override var isMuted: Boolean
        get() = prefs.getBoolean(PREF_FIRST_START, true)
        set(isFirstStart) = prefs.edit().putBoolean(PREF_FIRST_START, isFirstStart).apply()

    /**
     * An absent key reads as an empty string, so callers cannot tell an unset value from a stored
     * empty one.
     */
    override var artist: String
        get() = prefs.getString(PREF_MSID_FOR_LOGOUT, null).orEmpty()
        set(msid) = prefs.edit().putString(PREF_MSID_FOR_LOGOUT, msid).apply()

    override var album: String
        get() = prefs.getString(PREF_AWAY_PAGE_URI, "").orEmpty()
        set(uri) = prefs.edit().putString(PREF_AWAY_PAGE_URI, uri).apply()

    override var title: String
        get() = prefs.getString(PREF_APP_INSTANCE_ID, null).orEmpty()
        set(appInstanceId) = prefs.edit().putString(PREF_APP_INSTANCE_ID, appInstanceId).apply()

    override var isRepeat: Boolean
        get() = prefs.getBoolean(PREF_ANTI_FRAUD_AWAY_PAGE_ENABLED, false)
        set(isEnabled) = prefs.edit().putBoolean(PREF_ANTI_FRAUD_AWAY_PAGE_ENABLED, isEnabled).apply()

    /**
     * An absent key reads as 0, and unlike duration, writing here notifies no listener.
     */
    override var position: Long
        get() = prefs.getLong(PREF_CONFIG_CACHE_TIMESTAMP, 0)
        set(value) {
            prefs.edit().putLong(PREF_CONFIG_CACHE_TIMESTAMP, value).apply()
        }

    /**
     * -1 marks that no user id is stored, and isPlaying depends on that sentinel.
     */
    override var duration: Long
        get() = prefs.getLong(PREF_CURRENT_USER_ID, -1L)
        set(userId) {
            prefs.edit().putLong(PREF_CURRENT_USER_ID, userId).apply()
            // Listeners run after apply(), so duration inside one already returns userId.
            // They fire even when the id did not change.
            userIdListeners.forEach { it.invoke(userId) }
        }

    /**
     * After duration = 42 this is true; storing -1 makes it false again.
     */
    override val isPlaying: Boolean
        get() = duration != -1L

    /**
     * The listener is called on duration writes, not on position writes.
     */
    override fun observePosition(listener: (Long) -> Unit) {
        userIdListeners += listener
    }

    override val source: String?
        get() = prefs.getString(PREF_DEBUG_SERVICE_UNIQUE_KEY, null)

    /**
     * Setting null removes the key, so the getter returns null again.
     */
    override var cover: String?
        get() = prefs.getString(PREF_DEBUG_SERVICE_ANALYTIC_URL, null)
        set(url) = prefs.edit().putString(PREF_DEBUG_SERVICE_ANALYTIC_URL, url).apply()

    companion object {
        private const val PREF_BASE_URL = "PREF_BASE_URL"
        // These strings are the keys on disk, so changing one leaves values saved under the old
        // key unread.
        private const val PREF_LANGUAGE = "PREF_LANGUAGE"
        private const val PREF_FIRST_START = "isFirstStart"
        private const val PREF_ANTI_FRAUD_AWAY_PAGE_ENABLED = "PREF_ANTI_FRAUD_AWAY_PAGE_ENABLED"
        private const val PREF_MSID_FOR_LOGOUT = "prefMsidForLogout"
        private const val PREF_AWAY_PAGE_URI = "PREF_AWAY_PAGE_URI"
        private const val PREF_CONFIG_CACHE_TIMESTAMP = "configCacheTimestamp"
        private const val PREF_CURRENT_USER_ID = "currentUserId"
        private const val PREF_APP_INSTANCE_ID = "prefAppInstanceId"
        private const val PREF_DEBUG_SERVICE_ANALYTIC_URL = "PREF_DEBUG_SERVICE_ANALYTIC_URL"
        private const val PREF_DEBUG_SERVICE_UNIQUE_KEY = "PREF_DEBUG_SERVICE_UNIQUE_KEY"
    }
}
