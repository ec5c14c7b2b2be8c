/*
 * Messages sent to the view: load a URL with encoded parameters, or toggle progress.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation

internal sealed class ViewAction : actions.ViewAction {
    data class LoadUrl(val url: String, val postParams: String, val isPost: Boolean) : ViewAction()
    data class SetProgressVisibility(val isVisible: Boolean) : ViewAction()
}
