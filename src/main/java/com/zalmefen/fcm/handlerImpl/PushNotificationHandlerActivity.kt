package com.zalmefen.fcm.handlerImpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.utils.AppLogger
import app.container.AppContainer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import appservices.ServiceAccess

class PushNotificationHandlerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on GlobalScope, so the check is not tied to this activity and can finish after
        // finish() has been called. The restart it issues is separate from the one below.
        GlobalScope.launch {
            val featuronManager = AppContainer.component().featureFlags
            if (featuronManager.isFeaturingReady().not()) {
                activityRouter.launchFromActivity(
                    this@PushNotificationHandlerActivity,
                    null,
                    LauncherRequest.RestartRequest,
                    null
                )
            }
        }
        // Without the flag, the launcher is restarted. With it, this activity closes straight
        // away.
        if (!ServiceAccess.readFlag()) {
            AppLogger.error(this, "Not authorized, going to auth screen")
            activityRouter.launchFromActivity(
                this,
                null,
                LauncherRequest.RestartRequest,
                null
            )
        } else {
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PushNotificationHandlerActivity::class.java)
        }
    }
}
