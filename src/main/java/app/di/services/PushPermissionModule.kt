/*
 * Builds the push-permission pieces: preferences bound to a context, and a checker that reads and
 * writes them, returned as a PushPermissionManager.
 */
package app.di.services

import android.content.Context
import permissions.PushPermissionManager

class PushPermissionModule {

    @Suppress("UNUSED")
    fun createPermissionChecker(
        pushPermissionPrefs: PushPermissionPrefs,
        context: Context
    ): PushPermissionManager = NotificationPermissionChecker(pushPermissionPrefs, context)

    fun createPushPermissionPrefs(context: Context) = PushPermissionPrefs(context)
}
