/*
 * Persists the onboarding-shown flag in a SharedPreferences file, reading and writing it through
 * PrefsDelegate under a fixed key.
 */
package app.di.services

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsDelegate

class PushPermissionPrefs(context: Context) {

    /**
     * MODE_PRIVATE limits the file to this app; the file name is fixed, so every instance uses the
     * same file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PUSH_SETTINGS_PREF_NAME, Context.MODE_PRIVATE)

    var onboardingWasShowed: Boolean by PrefsDelegate(prefs, ONBOARDING_WAS_SHOWED, { false }, null, Boolean::class)

    companion object {
        private const val PUSH_SETTINGS_PREF_NAME = "PushPermissions"
        private const val ONBOARDING_WAS_SHOWED = "OnboardingWasShowed"
    }
}
