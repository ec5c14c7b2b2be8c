/*
 * Bottom-sheet activity showing the badges screen for a UserBadgesRequest. Launcher.newIntent
 * attaches the request to an intent aimed at this activity. The activity reads the request back
 * through a property delegate and, when composing, passes it along with itself to
 * UserBadgesScreen.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.android

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest

class UserBadgesActivity : BaseBottomSheetActivity() {

    private val request: UserBadgesRequest by lazyActivityRequest()

    @Composable
    override fun Content() {
        with(request) {
            UserBadgesScreen(activity = this@UserBadgesActivity, request = this)
        }
    }

    companion object Launcher {
        fun newIntent(context: Context, request: UserBadgesRequest): Intent =
            Intent(context, UserBadgesActivity::class.java).apply { putActivityRequest(request) }
    }
}
