package app.webview.reducer

import com.zalmefen.presentation.updater.BaseReducer

/**
 * The web view screen's reducer: the page itself comes as the controller's load action, so its
 * results carry no data of their own, only the progress and the update reason.
 */
class WebViewReducer : BaseReducer<Unit>() {
    override suspend fun reduceState() = Unit
}
