/*
 * Bottom-sheet activity whose content is CytaZaScreen, which receives the activity itself;
 * createIntent builds the intent that starts it.
 */
package com.zalmefen.verificationImpl.pages.photo.features.cytaZa.android

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity

class DorvoMexActivity : BaseBottomSheetActivity() {

    @Composable
    override fun Content() {
        CytaZaScreen(this)
    }

    companion object {

        fun createIntent(context: Context): Intent {
            // Explicit intent with no extras, so the caller passes nothing to the screen through
            // it.
            return Intent(context, DorvoMexActivity::class.java)
        }
    }
}
