/*
 * Shows BriraTroScreen inside a bottom sheet and feeds it the BriraTroRequest that came with the
 * launching intent. The launcher writes the request into the intent, and the activity reads it
 * back lazily, so the request is only resolved once Content first composes.
 */
package com.zalmefen.userProfileRedesignImpl.briraTro.android

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest

internal class BriraTroActivity : BaseBottomSheetActivity() {

    /**
     * Resolved on first access, by which point the activity already holds its intent.
     */
    private val request by lazyActivityRequest<BriraTroRequest>()

    @Composable
    override fun Content() {
        BriraTroScreen(
            args = request,
            activity = this
        )
    }

    /**
     * Build the intent with createIntent so that putActivityRequest always attaches the
     * BriraTroRequest the activity reads back through lazyActivityRequest.
     */
    companion object Launcher {
        fun createIntent(context: Context, request: BriraTroRequest): Intent {
            val intent = Intent(context, BriraTroActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
