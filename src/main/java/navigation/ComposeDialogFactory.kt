package navigation

import androidx.compose.runtime.Composable
import com.zalmefen.navigation.requests.ComposeDialogRequest
import com.zalmefen.navigation.results.ComposeDialogResult
import java.io.Serializable

/**
 * A feature's Compose dialogs: shows the dialog of a request and returns true, or returns false
 * when the request is not this feature's. Registered with the root Compose dialog factory at start.
 */
interface ComposeDialogFactory {
    @Composable
    fun show(
        request: ComposeDialogRequest,
        requestCode: Int?,
        payload: Serializable?,
        onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit
    ): Boolean
}
