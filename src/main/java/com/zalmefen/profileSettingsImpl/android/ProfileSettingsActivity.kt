/*
 * Activity that hosts the profile settings Compose screen, with createIntent building an explicit
 * intent that targets it.
 */
package com.zalmefen.profileSettingsImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity

class ProfileSettingsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, ProfileSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is given the activity itself, not just a Context.
        setContent {
            ProfileSettingsScreen(this)
        }
        setWhiteStatusBar()
    }
}
