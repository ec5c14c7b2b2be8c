package routing

import androidx.compose.runtime.Composable
import com.zalmefen.navigation.requests.ComposeDialogRequest
import com.zalmefen.navigation.results.ComposeDialogResult
import java.io.Serializable

/**
 * Shows the compose dialogs of one feature. show returns true when it rendered the request (and
 * reports the outcome through onResult with the given requestCode and payload), false when the
 * request is not one of its own.
 */
interface ComposeDialogFactory {
    @Composable
    fun show(
        request: ComposeDialogRequest,
        requestCode: Int?,
        payload: Serializable?,
        onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    ): Boolean
}
