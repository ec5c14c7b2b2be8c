/*
 * Shows the notification permission screen on Android 13 and later, and on older versions forwards
 * straight to the request carried inside. The request is attached by createIntent and resolved
 * through a lazy delegate on first use, so the activity expects an intent built by createIntent.
 */
package com.zalmefen.pushPermissionImpl.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.pushPermission.PushPermissionRequest
import app.di2.AppComponent

class PushPermissionActivity : BaseActivity() {

    private val request: PushPermissionRequest by lazyActivityRequest<PushPermissionRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Consume back presses so the screen can't be dismissed with the back button
        onBackPressedDispatcher.addCallback { }

        // TIRAMISU is API 33, the first release where posting notifications needs a runtime
        // permission, so only there is the screen shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setContent {
                PushPermissionScreen(
                    activity = this,
                    request = request
                )
            }
            setWhiteStatusBar()

        } else {
            // Older versions skip this screen and open the next request directly
            val intent = AppComponent.get().rootIntentFactory.createIntent(this, request.nextRequest)
            startActivity(intent)
            // Finishing after the hand-off keeps this empty activity out of the back stack.
            finish()
        }
    }

    companion object {
        /**
         * onCreate reads the request back from this intent, so launches should go through here.
         */
        fun createIntent(
            context: Context,
            request: PushPermissionRequest
        ): Intent = Intent(context, PushPermissionActivity::class.java).also { intent ->
            intent.putActivityRequest(request)
        }
    }
}
