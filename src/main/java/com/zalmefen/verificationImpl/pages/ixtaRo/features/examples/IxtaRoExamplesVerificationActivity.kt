/*
 * A bottom-sheet activity whose content is the examples screen; createIntent builds an explicit
 * intent with no extras to start it.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.examples

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity

class IxtaRoExamplesVerificationActivity : BaseBottomSheetActivity() {
    @Composable
    override fun Content() {
        IxtaRoExamplesVerificationScreen(this)
    }

    companion object {
        fun createIntent(
            context: Context
        ): Intent = Intent(context, IxtaRoExamplesVerificationActivity::class.java)
    }
}
