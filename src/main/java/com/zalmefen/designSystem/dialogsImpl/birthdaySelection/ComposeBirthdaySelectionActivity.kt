/*
 * Shows a date picker view inside a bottom-sheet activity and hands the picked value back to the
 * caller. createIntent stores the request in the extras, the activity reads it lazily, seeds the
 * picker with its initial date, and closes with RESULT_OK as soon as the picker's callback fires.
 */
package com.zalmefen.designSystem.dialogsImpl.birthdaySelection

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionRequest
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionResult
import app.ui.datepicker.DatePickerView

class ComposeBirthdaySelectionActivity : BaseBottomSheetActivity() {

    private val request by lazyActivityRequest<ComposeBirthdaySelectionRequest>()

    @Composable
    override fun Content() {
        // The factory block runs only when the view is first created, so the initial date and
        // callback are set once rather than on every recomposition.
        AndroidView(factory = {
            DatePickerView(it).apply {
                setInitialDate(request.initDate)
                callback = { time ->
                    finish(
                        Activity.RESULT_OK,
                        ComposeBirthdaySelectionResult(time)
                    )
                }
            }
        })
    }

    companion object BirthdaySelectionLauncher {
        fun createIntent(context: Context, params: ComposeBirthdaySelectionRequest): Intent {
            return Intent(context, ComposeBirthdaySelectionActivity::class.java)
                .apply { putActivityRequest(params) }
        }
    }
}
