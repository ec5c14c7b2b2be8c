/*
 * A bottom-sheet activity that shows the text-field edit screen with a toolbar. createIntent
 * stores the TextFieldEditWithToolbarRequest in the Intent with putActivityRequest, and the
 * request property reads it back with lazyActivityRequest. Content then passes this activity and
 * that request to the screen composable.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest

internal class TextFieldEditWithToolbarActivity : BaseBottomSheetActivity() {
    /**
     * Paired with putActivityRequest in createIntent; launching this activity without that call
     * leaves no request to read.
     */
    private val request: TextFieldEditWithToolbarRequest by lazyActivityRequest()

    @Composable
    override fun Content() {
        TextFieldEditActivityWithToolbarScreen(
            activity = this,
            request = request,
        )
    }

    companion object {
        /**
         * Use this to start the activity so that the request travels with the Intent.
         */
        fun createIntent(
            context: Context,
            request: TextFieldEditWithToolbarRequest,
        ): Intent =
            Intent(
                context,
                TextFieldEditWithToolbarActivity::class.java,
            ).also { intent ->
                intent.putActivityRequest(request)
            }
    }
}
