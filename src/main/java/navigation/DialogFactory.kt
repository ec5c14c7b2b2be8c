package navigation

import androidx.fragment.app.DialogFragment
import com.zalmefen.navigation.requests.DialogRequest

/**
 * A feature's dialogs: the dialog of a request, or null when the request is not this feature's.
 * Registered with the root dialog router at start.
 */
interface DialogFactory {
    fun findDialog(request: DialogRequest): DialogFragment?
}
