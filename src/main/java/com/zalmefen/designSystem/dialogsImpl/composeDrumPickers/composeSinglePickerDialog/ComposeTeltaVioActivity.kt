/*
 * Shows the single-value drum picker screen in a bottom-sheet activity with auto-hide switched
 * off. createIntent stores the request in the extras, the lazy delegate reads it back, and the
 * screen receives both the request and this activity to deliver its result.
 */
package com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeSinglePickerDialog

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioRequest
import teltavio.ComposeTeltaVioScreen

class ComposeTeltaVioActivity : BaseBottomSheetActivity() {

    override var isAutoHide: Boolean = false

    /**
     * The request comes from the extras written by createIntent. This activity is also the
     * screen's result receiver.
     */
    private val request by lazyActivityRequest<ComposeTeltaVioRequest>()

    @Composable
    override fun Content() {
        ComposeTeltaVioScreen(resultReceiver = this, request = request)
    }

    companion object TeltaVioLauncher {
        /**
         * Builds an explicit intent to this activity carrying the request the lazy delegate
         * expects.
         */
        fun createIntent(context: Context, params: ComposeTeltaVioRequest): Intent {
            return Intent(context, ComposeTeltaVioActivity::class.java)
                .apply { putActivityRequest(params) }
        }
    }
}
