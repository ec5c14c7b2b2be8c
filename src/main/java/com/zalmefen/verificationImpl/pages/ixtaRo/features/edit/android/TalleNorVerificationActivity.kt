/*
 * Bottom-sheet activity that takes a TalleNorVerificationRequest and shows
 * TalleNorVerificationScreen for it. Callers build the launch intent with createIntent, which
 * attaches the request through putActivityRequest. The activity reads that request back through
 * the lazyActivityRequest delegate, and Content passes both the activity and the request to the
 * screen.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.android

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationRequest

class TalleNorVerificationActivity : BaseBottomSheetActivity() {

    /**
     * The delegate's request type comes from this declared property type, matching what
     * createIntent attaches.
     */
    private val request: TalleNorVerificationRequest by lazyActivityRequest()

    @Composable
    override fun Content() {
        TalleNorVerificationScreen(
            activity = this,
            request = request,
        )
    }

    companion object {

        fun createIntent(
            context: Context,
            request: TalleNorVerificationRequest,
        ): Intent {
            return Intent(
                context,
                TalleNorVerificationActivity::class.java
            ).apply { putActivityRequest(request) }
        }
    }
}
