package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.navigation

import androidx.fragment.app.DialogFragment
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.IxtaRoExampleDialogFragment
import navigation.DialogFactory

/**
 * The simplified verification's about-me example sheet (IxtaRoExampleDialogRequest), which the
 * about-me page's Examples asks for; null for any other request.
 */
class IxtaRoExampleDialogFactory : DialogFactory {
    override fun findDialog(request: DialogRequest): DialogFragment? = when (request) {
        is IxtaRoExampleDialogRequest -> IxtaRoExampleDialogFragment.newInstance()
        else -> null
    }
}
