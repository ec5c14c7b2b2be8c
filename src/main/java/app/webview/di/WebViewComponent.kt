/*
 * Contract for the web view screen's component. Its Factory takes the request, a coroutine context
 * and the app component, and the built component injects the fragment and exposes the store
 * factory.
 */
package app.webview.di

import app.di2.AppComponent
import com.zalmefen.webView.WebViewRequest
import com.zalmefen.webViewImpl.android.WebViewFragment
import com.zalmefen.webViewImpl.presentation.WebViewStoreFactory
import kotlin.coroutines.CoroutineContext

interface WebViewComponent {
    val presenterFactory: WebViewStoreFactory

    fun inject(fragment: WebViewFragment)

    interface Factory {
        fun create(
            request: WebViewRequest,
            coroutineContext: CoroutineContext,
            appDependencies: AppComponent
        ): WebViewComponent
    }
}
