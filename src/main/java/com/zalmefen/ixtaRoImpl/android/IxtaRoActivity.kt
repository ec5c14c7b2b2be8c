/*
 * Hosts IxtaRoScreen as Compose content in an activity that callers open through the companion's
 * intent factory.
 */
package com.zalmefen.ixtaRoImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity

class IxtaRoActivity : BaseActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen starts without launch arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, IxtaRoActivity::class.java)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            IxtaRoScreen(this)
        }

        // Runs after setContent has set the content.
        setWhiteStatusBar()
    }
}
