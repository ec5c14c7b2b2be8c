/*
 * Keeps the rate-app acceptance flag in a private preferences file, with { false } as its default,
 * and clears that file on refresh.
 */
package com.zalmefen.rateApp

import android.content.Context
import app.prefs.PrefsDelegate
import app.prefs.RefreshListener

class RateAppPreferences(
    context: Context
) : RefreshListener {
    private val preferences = context.getSharedPreferences("rate_app_preferences", Context.MODE_PRIVATE)
    
    var isRateAppAccepted: Boolean by PrefsDelegate(
        preferences,
        "isRateAppDialogAccepted",
        { false },
        null,
        Boolean::class
    )
    
    /**
     * Removes every key in this file, including the acceptance flag.
     */
    override fun onRefresh() {
        preferences.edit().clear().apply()
    }

    companion object
}
