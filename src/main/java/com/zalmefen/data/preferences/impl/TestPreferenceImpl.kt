/*
 * Keeps test-stand settings in their own test_preferences file. userName and userId read the
 * stored username and password, falling back to TestStandDefaults. token holds the pending base
 * URL and is written synchronously, and the deep-link domain has a get and set pair.
 */
package com.zalmefen.data.preferences.impl

import android.annotation.SuppressLint
import android.content.Context
import config.TestStandDefaults
import app.prefs.StringSettings

public class TestPreferenceImpl(context: Context) : StringSettings {
    private val prefs = context.getSharedPreferences("test_preferences", Context.MODE_PRIVATE)

    /**
     * The default applies only while the key is absent, and this class never writes that key.
     */
    override val userName: String? get() = prefs.getString(PREF_TEST_STAND_USERNAME, TestStandDefaults.API_TEST_USERNAME)

    /**
     * Returns the stored test-stand password, not an id.
     */
    override val userId: String?
        get() = prefs.getString(PREF_TEST_STAND_PASSWORD, TestStandDefaults.API_TEST_PASSWORD)

    /**
     * The pending base URL: null until one has been set.
     */
    override var token: String?
        get() = prefs.getString(PREF_PENDING_BASE_URL, null)
        // Written synchronously so the value is on disk before the app restarts
        @SuppressLint("ApplySharedPref")
        set(baseUrl) {
            prefs.edit().putString(PREF_PENDING_BASE_URL, baseUrl).commit()
        }
    /**
     * Constant false, not backed by any key.
     */
    override val isLoggedIn: Boolean = false

    override fun getDeepLinkDomain(): String? = prefs.getString(PREF_DEEP_LINK_DOMAIN, null)

    /**
     * Passing null removes the key. The write uses apply(), unlike the commit() in token's setter.
     */
    override fun setDeepLinkDomain(domain: String?) {
        prefs.edit().putString(PREF_DEEP_LINK_DOMAIN, domain).apply()
    }

    companion object {
        private const val PREF_PENDING_BASE_URL = "pendingBaseUrl"
        private const val PREF_TEST_STAND_USERNAME = "testStandUsername"
        private const val PREF_TEST_STAND_PASSWORD = "testStandPassword"
        private const val PREF_DEEP_LINK_DOMAIN = "deepLinkDomain"
    }
}
