/*
 * Each call returns the dialog router held by the shared DispatcherProvider instance.
 */
package com.zalmefen.experimental.viewmodel

import appdi.DispatcherProvider
import routing.DialogRouter

internal object BaseViewModelFragmentDialogRouter : () -> DialogRouter {
    override fun invoke(): DialogRouter = DispatcherProvider.getInstance().dialogRouter
}
