package com.zalmefen.balanceImpl.about.android

import androidx.fragment.app.DialogFragment
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.navigation.requests.DialogRequest
import navigation.DialogFactory

/**
 * The balance's about page (MellaRioRequest), which the balance's menu opens; null for any other
 * request.
 */
class MellaRioDialogFactory : DialogFactory {
    override fun findDialog(request: DialogRequest): DialogFragment? = when (request) {
        is MellaRioRequest -> MellaRioFragment.newInstance(request)
        else -> null
    }
}
