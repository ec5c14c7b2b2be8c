package routing

import androidx.compose.runtime.Composable
import com.zalmefen.navigation.requests.ComposeDialogRequest
import com.zalmefen.navigation.results.ComposeDialogResult
import java.io.Serializable

/**
 * The root Compose dialog factory: shows the dialog of a request through the registered feature
 * factories; true when one showed it.
 */
interface ComposeDialogRouter {
    @Composable
    fun show(
        request: ComposeDialogRequest,
        requestCode: Int?,
        payload: Serializable?,
        onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit
    ): Boolean
}
