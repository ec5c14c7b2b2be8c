/*
 * Keeps the feature set id and the enabled feature keys in a private SharedPreferences file,
 * exposed as delegated properties, and tells whether a previous result was stored.
 */
package com.zalmefen.featuring.data

import android.content.Context
import app.prefs.PrefsDelegate

class FeaturingPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("featuring_preference", Context.MODE_PRIVATE)

    /**
     * Reads as -1 while nothing has been stored.
     */
    var featureSetId: Long by PrefsDelegate(
        sharedPreferences = preferences,
        key = PREF_FEATURE_SET_ID,
        defaultValueBlock = { -1L },
        null,
        Long::class
    )

    var enabledFeatures: Set<String> by PrefsDelegate(
        sharedPreferences = preferences,
        key = PREF_ENABLED_FEATURE_LIST,
        defaultValueBlock = { emptySet<String>() },
        null,
        Set::class
    )

    companion object {
        private const val PREF_FEATURE_SET_ID = "PREF_FEATURE_SET_ID"
        private const val PREF_ENABLED_FEATURE_LIST = "PREF_ENABLED_FEATURE_LIST"
    }

    fun clear() {
        // apply empties the in-memory values at once and writes to disk in the background.
        preferences.edit().clear().apply()
    }

    /**
     * Checks the stored keys themselves, so the delegates' default values do not count. Both keys
     * must be present.
     */
    fun hasStoredValues(): Boolean {
        return (preferences.contains(PREF_FEATURE_SET_ID) == true) &&
            (preferences.contains(PREF_ENABLED_FEATURE_LIST) == true)
    }
}
