/*
 * Stores two values for the executor bottom sheet in a private SharedPreferences file. Each value
 * is a property delegated to PrefsDelegate, which gets the file, the key, a lambda for the default
 * value and the value's type.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.data

import app.prefs.PrefsDelegate

import android.content.Context
import android.content.SharedPreferences

class BottomSheetForExecutorPrefs(
    context: Context
) {

    private val prefs: SharedPreferences = context.getSharedPreferences("BottomSheetForExecutorPrefs", Context.MODE_PRIVATE)

    var previousDisplayTimestamps: Set<String> by PrefsDelegate(
        prefs,
        "previousDisplayTimestamps",
        { emptySet<String>() },
        null,
        Set::class
    )

    var previousDisplayOnboarding: String by PrefsDelegate(
        prefs,
        "previousDisplayOnboarding",
        { "" },
        null,
        String::class
    )

    companion object
}
