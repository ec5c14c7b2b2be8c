/*
 * Shows the about-score content as a bottom sheet, built from a request passed in its launch
 * intent.
 */
package com.zalmefen.userProfileRedesignImpl.aboutScore.android

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.userProfileRedesignImpl.navigation.AboutScoreRequest

internal class AboutScoreActivity : BaseBottomSheetActivity() {

    companion object {
        /**
         * The request is written into the intent here and read back in the activity by the request
         * property below.
         */
        fun createIntent(context: Context, request: AboutScoreRequest): Intent {
            return Intent(context, AboutScoreActivity::class.java)
                .also {
                    it.putActivityRequest(request)
                }
        }
    }

    /**
     * The request is read lazily, on first use in Content, from the intent set by createIntent.
     */
    private val request by lazyActivityRequest<AboutScoreRequest>()

    @Composable
    override fun Content() {
        AboutScoreScreen(
            activity = this,
            request = request
        )
    }
}
