/*
 * Renders the design-system Compose dialogs for navigation requests. A ComposeInfoDialogRequest or
 * ComposeCloudMessageRequest is drawn by its composable with the request code, tag and result
 * callback passed through, and the call returns true. Any other request type draws nothing and
 * returns false, telling the caller it was not handled.
 */
package com.zalmefen.designSystem.dialogsImpl

import androidx.compose.runtime.Composable
import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.navigation.requests.ComposeDialogRequest
import com.zalmefen.navigation.results.ComposeDialogResult
import navigation.ComposeDialogFactory
import java.io.Serializable

class DesignSystemComposeDialogFactory : ComposeDialogFactory {

    @Composable
    override fun show(
        request: ComposeDialogRequest,
        requestCode: Int?,
        tag: Serializable?,
        onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    ) = when (request) {
        is ComposeInfoDialogRequest -> {
            // The navigation tag is passed under the parameter name extra here, while
            // ComposeCloudMessage takes it as tag.
            ComposeInfoDialog(
                request = request,
                requestCode = requestCode,
                extra = tag,
                onResult = onResult,
            )
            true
        }

        is ComposeCloudMessageRequest -> {
            ComposeCloudMessage(
                request = request,
                requestCode = requestCode,
                tag = tag,
                onResult = onResult,
            )
            true
        }

        else -> false
    }
}
