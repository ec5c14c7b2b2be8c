/*
 * View actions for the web payment screen: post a body to a URL, load a URL, or set progress
 * visibility.
 */
package app.recharge.webpayment

import actions.ViewAction

internal sealed class WebPaymentAction : ViewAction {
    data class ExecutePost(val url: String, val params: String) : WebPaymentAction()
    data class ExecuteGet(val url: String) : WebPaymentAction()
    data class SetProgressVisibility(val isVisible: Boolean) : WebPaymentAction()
}
