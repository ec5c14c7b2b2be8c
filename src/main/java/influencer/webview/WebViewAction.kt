package influencer.webview

import app.mvi.ViewAction

sealed class WebViewAction : ViewAction {
    /**
     * One-off command telling the view to load url.
     */
    data class LoadUrl(val url: String) : WebViewAction()
}
