/*
 * A bottom sheet for editing one piece of text. It reads a TextFieldEditRequest from the launching
 * intent and seeds a Compose state with the request's text. The text field writes every edit back
 * into that state. The navbar shows the request's title. Its save action finishes with RESULT_OK
 * and a TextFieldEditResult built from the state at click time, while the back icon calls finish
 * with no result. Callers build the intent through newIntent, so the request is already on the
 * intent when the delegate first reads it.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import icons.NavbarIcon
import theme.AppColors

/**
 * Bottom sheet that edits the request's text under its title. Save hands the text back as a
 * TextFieldEditResult; the back arrow closes the sheet without a result.
 */
internal class TextFieldEditComposeActivity : BaseBottomSheetActivity() {
    /**
     * This is read lazily on first access, which happens inside Content, so the intent must
     * already carry a request put there by putActivityRequest.
     */
    private val request: TextFieldEditRequest by lazyActivityRequest()

    @Composable
    override fun Content() {
        // remember keeps the edited text across recompositions. It starts from request.text, so
        // saving without typing returns that same text unchanged.
        val value = remember { mutableStateOf(request.text) }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(AppColors.white)
                .fillMaxWidth(),
        ) {
            // The back icon's finish() passes no result object. Only the save action below hands
            // back text, and it reads value.value when clicked, so it returns whatever was typed
            // up to that moment.
            Navbar(
                navIcon = NavbarIcon.Back,
                onNavClick = { finish() },
                title = request.title,
                actionContent = {
                    NavbarTextAction(
                        text = stringResource(R.string.save),
                        tag = "saveButton",
                        onClick = { finish(Activity.RESULT_OK, TextFieldEditResult(value.value)) },
                    )
                }
            )
            // This is a controlled field: it displays value.value, and each change replaces that
            // state. The state is therefore the single copy that save reads. autoFocus asks for
            // focus as soon as the sheet shows.
            TextField(
                text = value.value,
                cursorBrush = SolidColor(AppColors.primary),
                onValueChange = { value.value = it },
                autoFocus = true,
                testTag = "inputTextField_field",
            )
        }
    }

    companion object {
        /** Puts the request on the intent, where lazyActivityRequest above reads it. */
        fun newIntent(context: Context, request: TextFieldEditRequest): Intent =
            Intent(context, TextFieldEditComposeActivity::class.java).also { intent ->
                intent.putActivityRequest(request)
            }
    }
}
