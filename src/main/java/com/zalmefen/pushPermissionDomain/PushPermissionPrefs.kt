/*
 * Persists a Boolean under "OnboardingWasShowed" in the private "PushPermissions" preferences
 * file, recording whether push permission onboarding was shown, with a default supplier of false.
 */
package com.zalmefen.pushPermissionDomain

import android.content.Context
import app.prefs.PrefsDelegate

public class PushPermissionPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("PushPermissions", Context.MODE_PRIVATE)

    public var onboardingWasShowed: Boolean by PrefsDelegate(
        prefs,
        "OnboardingWasShowed",
        { false },
        null,
        Boolean::class
    )

    public companion object
}
