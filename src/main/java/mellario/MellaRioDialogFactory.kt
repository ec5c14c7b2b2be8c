/*
 * Implements DialogFactory by smart-casting a MellaRioRequest and passing it to
 * MellaRioFragment.newInstance, returning that fragment as the dialog.
 */
package mellario

import androidx.fragment.app.n_2
import dialogs.DialogFactory
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.balanceImpl.about.android.MellaRioFragment
import com.zalmefen.navigation.requests.DialogRequest

class MellaRioDialogFactory : DialogFactory {
    /**
     * Only MellaRioRequest yields a dialog; every other request returns null.
     */
    override fun createDialog(request: DialogRequest): n_2? = when (request) {
        is MellaRioRequest -> MellaRioFragment.newInstance(request)
        else -> null
    }
}
