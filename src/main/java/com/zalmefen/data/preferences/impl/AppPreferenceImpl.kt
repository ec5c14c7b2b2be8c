package com.zalmefen.data.preferences.impl

import android.content.Context
import app.prefs.PrefsDelegate
import app.prefs.SettingsStore

/**
 * Backed by its own "app_preference" file, which UserPreferenceImpl.clear() does not touch.
 */
public class AppPreferenceImpl(context: Context) : SettingsStore {
    /**
     * Listeners are never removed, and they run on whichever thread calls setCurrentUserId.
     */
    private val userIdListeners = mutableListOf<(Long) -> Unit>()
    private val prefs = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE)

    // Stored base URL, null when none has been set
    override var baseUrl: String? by PrefsDelegate(prefs, PREF_BASE_URL, { null }, null, String::class)

    /**
     * True while the key is absent, i.e. until setIsFirstStart(false) is stored.
     */
    override fun getIsFirstStart(): Boolean = prefs.getBoolean(PREF_FIRST_START, true)

    override fun setIsFirstStart(isFirstStart: Boolean) {
        prefs.edit().putBoolean(PREF_FIRST_START, isFirstStart).apply()
    }

    override val msidForLogout: String?
        get() = prefs.getString(PREF_MSID_FOR_LOGOUT, null)

    /**
     * Unlike the other string getters here, an unset value comes back as the empty default rather
     * than null.
     */
    override val awayPageUri: String?
        get() = prefs.getString(PREF_AWAY_PAGE_URI, "")

    override fun setAppInstanceId(appInstanceId: String) {
        prefs.edit().putString(PREF_APP_INSTANCE_ID, appInstanceId).apply()
    }

    override fun setMsidForLogout(msid: String) {
        prefs.edit().putString(PREF_MSID_FOR_LOGOUT, msid).apply()
    }

    override fun setAwayPageUri(uri: String) {
        prefs.edit().putString(PREF_AWAY_PAGE_URI, uri).apply()
    }

    override fun isAntiFraudAwayPageEnabled(): Boolean {
        return prefs.getBoolean(PREF_ANTI_FRAUD_AWAY_PAGE_ENABLED, false)
    }

    override fun setAntiFraudAwayPageEnabled(isEnabled: Boolean) {
        prefs.edit().putBoolean(PREF_ANTI_FRAUD_AWAY_PAGE_ENABLED, isEnabled).apply()
    }

    override var configCacheTimestamp: Long
        get() = prefs.getLong(PREF_CONFIG_CACHE_TIMESTAMP, 0)
        set(value) {
            prefs.edit().putLong(PREF_CONFIG_CACHE_TIMESTAMP, value).apply()
        }

    override fun getCurrentUserId(): Long {
        // -1 when no user id has been stored.
        return prefs.getLong(PREF_CURRENT_USER_ID, -1L)
    }

    override fun setCurrentUserId(userId: Long) {
        prefs.edit().putLong(PREF_CURRENT_USER_ID, userId).apply()
        // Listeners run after apply(), so getCurrentUserId() inside one already returns userId.
        // They fire even when the id did not change.
        userIdListeners.forEach { it.invoke(userId) }
    }

    override fun addCurrentUserIdListener(listener: (Long) -> Unit) {
        userIdListeners += listener
    }

    override val debugServiceUniqueKey: String?
        get() = prefs.getString(PREF_DEBUG_SERVICE_UNIQUE_KEY, null)

    override val debugServiceAnalyticUrl: String?
        get() = prefs.getString(PREF_DEBUG_SERVICE_ANALYTIC_URL, null)

    companion object {
        private const val PREF_BASE_URL = "PREF_BASE_URL"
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
