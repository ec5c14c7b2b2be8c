/*
 * Decides whether to ask for the notification permission, and records that the onboarding prompt
 * was shown by setting a flag in the push-permission preferences. A request is wanted only on API
 * level TIRAMISU or newer, only while that flag is unset, and only while POST_NOTIFICATIONS is not
 * granted.
 */
package app.di.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import permissions.PushPermissionManager

class NotificationPermissionChecker(
    private val pushPermissionPrefs: PushPermissionPrefs,
    private val context: Context
) : PushPermissionManager {

    override fun shouldAskPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            var shouldAsk = false
            // Once markOnboardingShown has run, the permission lookup is skipped and the result
            // stays false.
            if (!pushPermissionPrefs.onboardingWasShowed) {
                shouldAsk = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            }
            shouldAsk
        } else false
    }

    override fun markOnboardingShown() {
        pushPermissionPrefs.onboardingWasShowed = true
    }
}
