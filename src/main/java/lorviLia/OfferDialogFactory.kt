/*
 * Maps dialog requests to dialog fragments. Only SyleBexRequest is recognised; any other request
 * yields null, so another factory can handle it.
 */
package lorviLia

import androidx.fragment.app.DialogFragment
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.taskCardImpl.pages.offers.syleBex.android.SyleBexFragment
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import navigation.DialogFactory

/**
 * Создаёт фрагмент диалога по запросу навигации
 */
class OfferDialogFactory: DialogFactory {

    /**
     * The request is passed to SyleBexFragment.create as it is.
     */
    override fun findDialog(request: DialogRequest): DialogFragment? = when (request) {
        is SyleBexRequest -> SyleBexFragment.create(request)

        else -> null
    }
}
