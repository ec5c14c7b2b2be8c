package routing

import androidx.compose.runtime.Composable
import com.zalmefen.navigation.requests.ComposeDialogRequest
import com.zalmefen.navigation.results.ComposeDialogResult
import java.io.Serializable

/**
 * Shows any compose dialog request of the app by asking the registered ComposeDialogFactory
 * instances in turn; the outcome comes back through onResult with the given requestCode and payload.
 */
interface ComposeDialogRouter {
    @Composable
    fun show(
        request: ComposeDialogRequest,
        requestCode: Int?,
        payload: Serializable?,
        onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    ): Boolean
}
