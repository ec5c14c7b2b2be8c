/*
 * Activity that does its work in onCreate by reading a flag from ServiceAccess. When the flag is
 * false, it launches the restart request and does not call finish here. When the flag is true, a
 * GlobalScope coroutine checks whether feature flags are ready. It then returns to the main
 * thread, launches the restart only if they are not ready, and finishes.
 */
package com.zalmefen.fcm.handlerImpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.utils.AppLogger
import app.container.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import appservices.ServiceAccess

class PushNotificationHandlerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the flag, the launcher is restarted. With it, the feature flag check runs
        // first and this activity closes once it is done.
        if (!ServiceAccess.readFlag()) {
            AppLogger.error(this, "Not authorized, going to auth screen")
            activityRouter.launchFromActivity(
                this,
                null,
                LauncherRequest.RestartRequest,
                null
            )
        } else {
            GlobalScope.launch {
                // GlobalScope.launch has no dispatcher argument, so this readiness query runs on
                // Dispatchers.Default rather than the main thread.
                val featuronManager = AppContainer.component().featureFlags
                val featuringReady = featuronManager.isFeaturingReady()
                // Launching activities and calling finish happen on the main thread.
                withContext(Dispatchers.Main) {
                    // The coroutine is not bound to this activity's lifecycle, so the activity may
                    // already be destroyed.
                    if (!featuringReady && !isDestroyed) {
                        activityRouter.launchFromActivity(
                            this@PushNotificationHandlerActivity,
                            null,
                            LauncherRequest.RestartRequest,
                            null
                        )
                    }
                    // Runs in both outcomes, ready or not.
                    finish()
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PushNotificationHandlerActivity::class.java)
        }
    }
}
