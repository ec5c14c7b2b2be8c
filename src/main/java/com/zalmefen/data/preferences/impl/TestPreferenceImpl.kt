package com.zalmefen.data.preferences.impl

import android.annotation.SuppressLint
import android.content.Context
import config.TestStandDefaults
import app.prefs.StringSettings

public class TestPreferenceImpl(context: Context) : StringSettings {
    private val prefs = context.getSharedPreferences("test_preferences", Context.MODE_PRIVATE)

    // Written synchronously so the value is on disk before the app restarts
    @SuppressLint("ApplySharedPref")
    override fun setPendingBaseUrl(baseUrl: String) {
        prefs.edit().putString(PREF_PENDING_BASE_URL, baseUrl).commit()
    }
    /**
     * Falls back to TestStandDefaults when nothing is stored.
     */
    override val testStandUsername: String? get() = prefs.getString(PREF_TEST_STAND_USERNAME, TestStandDefaults.API_TEST_USERNAME)

    override fun getTestStandPassword(): String? {
        return prefs.getString(PREF_TEST_STAND_PASSWORD, TestStandDefaults.API_TEST_PASSWORD)
    }

    /**
     * Null until setPendingBaseUrl has been called.
     */
    override val pendingBaseUrl: String?
        get() = prefs.getString(PREF_PENDING_BASE_URL, null)
    /**
     * Always false, whatever is stored in this file.
     */
    override fun isTestModeEnabled(): Boolean = false

    companion object {
        private const val PREF_PENDING_BASE_URL = "pendingBaseUrl"
        private const val PREF_TEST_STAND_USERNAME = "testStandUsername"
        private const val PREF_TEST_STAND_PASSWORD = "testStandPassword"
    }
}
