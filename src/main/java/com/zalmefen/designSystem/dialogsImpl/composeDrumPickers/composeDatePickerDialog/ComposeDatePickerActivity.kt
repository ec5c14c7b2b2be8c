/*
 * Hosts the drum-style date picker screen in a bottom-sheet activity, passing it this activity as
 * context together with the request that createIntent placed in the intent extras.
 */
package com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeDatePickerDialog

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.designSystem.dialogs.ComposeDatePickerDialogRequest
import datepicker.datePickerScreen

class ComposeDatePickerActivity : BaseBottomSheetActivity() {

    /**
     * Overrides the base bottom sheet's auto-hide flag with false for this screen.
     */
    override var isAutoHide: Boolean = false

    private val request by lazyActivityRequest<ComposeDatePickerDialogRequest>()

    @Composable
    override fun Content() {
        datePickerScreen(context = this, request = request)
    }

    companion object DatePickerLauncher {
        /**
         * The request written here is what the lazy request delegate reads back when Content first
         * runs.
         */
        fun createIntent(context: Context, params: ComposeDatePickerDialogRequest): Intent {
            return Intent(context, ComposeDatePickerActivity::class.java)
                .apply { putActivityRequest(params) }
        }
    }
}
