/*
 * Web view commands sent as view actions; only URL loading exists.
 */
package influencer.webview

import actions.ViewAction

sealed class WebViewAction : ViewAction {
    data class LoadUrl(val url: String) : WebViewAction()
}
