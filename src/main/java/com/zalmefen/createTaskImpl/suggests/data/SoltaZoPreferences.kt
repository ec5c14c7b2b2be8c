/*
 * Keeps a single current-page number in a private shared-preferences file through a delegated
 * property.
 */
package com.zalmefen.createTaskImpl.suggests.data

import storage.Clearable
import storage.PreferenceProperty
import android.content.Context
import android.content.SharedPreferences

class SoltaZoPreferences constructor(context: Context) : Clearable {

    companion object {
        const val PREF_CURRENT_PAGE = "PREF_CURRENT_PAGE"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(
            "featuring_preference",
            Context.MODE_PRIVATE
    )

    var currentPage: Int by PreferenceProperty(
            preferences,
            PREF_CURRENT_PAGE,
            { 0 },
            null,
            Int::class
    )

    override fun clear() {
        // This removes every key in the file, not only PREF_CURRENT_PAGE, and apply writes to disk
        // asynchronously.
        preferences.edit().clear().apply()
    }
}
