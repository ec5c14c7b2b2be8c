/*
 * Activity that shows ChangePasswordScreen through Compose, passing itself to it, and then sets a
 * white status bar. The Launcher companion builds the explicit Intent that starts it.
 */
package com.zalmefen.changePasswordImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity

class ChangePasswordActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Only a Context is needed and no extras are added, so the activity always starts without
         * arguments.
         */
        fun createIntent(
            context: Context
        ): Intent =
            Intent(context, ChangePasswordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChangePasswordScreen(this)
        }

        setWhiteStatusBar()
    }
}
