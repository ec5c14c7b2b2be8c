/*
 * Hosts the user profile screen in a Compose activity: createIntent puts the request into the
 * launch intent, and onCreate reads it back and passes it to the screen.
 */
package com.zalmefen.userProfileRedesignImpl.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.android.screen.UserProfileScreen

internal class UserProfileActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, request: UserProfileRequest): Intent {
            return Intent(context, UserProfileActivity::class.java)
                .also {
                    it.putActivityRequest(request)
                }
        }
    }

    /**
     * The request is read lazily from the intent on first access, which happens inside the
     * setContent block.
     */
    private val request by lazyActivityRequest<UserProfileRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            UserProfileScreen(
                activity = this,
                request = request
            )
        }
        // This runs after setContent on every onCreate, so it runs again each time the activity is
        // recreated.
        setWhiteStatusBar()
    }
}
