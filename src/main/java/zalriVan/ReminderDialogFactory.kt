package zalriVan

import androidx.fragment.app.DialogFragment
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.syvoDor.SyvoDorRequest
import com.zalmefen.syvoDorImpl.android.SyvoDorDialogFragment
import navigation.DialogFactory

/**
 * The reminder to an executor (SyvoDorRequest); null for any other request.
 */
class ReminderDialogFactory : DialogFactory {
    override fun findDialog(request: DialogRequest): DialogFragment? = when (request) {
        is SyvoDorRequest -> SyvoDorDialogFragment.newInstance(request)
        else -> null
    }
}
