package com.zalmefen.rateApp

import android.content.Context
import storage.CitySaver
import storage.Clearable

class RateAppPreferences(
    context: Context
) : Clearable {
    /**
     * The file name and key must stay unchanged, or a stored answer is lost.
     */
    private val preferences = context.getSharedPreferences("rate_app_preferences", Context.MODE_PRIVATE)
    
    /**
     * Reads false until a value has been stored.
     */
    var isRateAppAccepted: Boolean by CitySaver(
        preferences = preferences,
        key = "isRateAppDialogAccepted",
        default = { false },
        null,
        Boolean::class
    )
    
    /**
     * Wipes the whole file, so the accepted flag resets too. apply() writes asynchronously.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    companion object
}
