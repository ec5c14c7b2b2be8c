package routing

import androidx.fragment.app.DialogFragment
import com.zalmefen.navigation.requests.DialogRequest

/**
 * The root dialog factory: the dialog that the registered feature factories, or the built-in
 * cases, give for a request, or null.
 */
interface DialogRouter {
    fun findDialog(request: DialogRequest): DialogFragment?
}
