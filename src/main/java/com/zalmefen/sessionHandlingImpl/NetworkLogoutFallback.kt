/*
 * Opens the logout screen through the launcher intent, but only while the app is visible, and
 * reports whether it did so as an UpdateCheckSource result.
 */
package com.zalmefen.sessionHandlingImpl

import android.content.Context
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.os.AppVisibilityProvider
import intents.IntentFactory2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.session.UpdateCheckSource

class NetworkLogoutFallback(
    private val context: Context,
    private val intentFactory: IntentFactory2,
    private val appVisibilityProvider: AppVisibilityProvider,
): UpdateCheckSource {
    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted, so the
     * annotation exposes it to callers.
     */
    @Throws(InterruptedException::class)
    override fun invoke(): UpdateCheckSource.UpdateCheckResult {
        // When the state is anything other than VISIBLE, no activity is started and Failure is
        // returned.
        if (appVisibilityProvider.visibility == AppVisibilityProvider.VisibilityState.VISIBLE) {
            // Blocks the calling thread until the logout screen has been started on the main thread
            runBlocking(Dispatchers.Main) {
                context.startActivity(
                    intentFactory.createIntent(
                        context = context,
                        request = LauncherRequest.LogoutRequest,
                    ),
                )
            }
            // This is reached only after startActivity has returned on the main thread.
            return UpdateCheckSource.UpdateCheckResult.Success
        } else {
            return UpdateCheckSource.UpdateCheckResult.Failure
        }
    }
}
