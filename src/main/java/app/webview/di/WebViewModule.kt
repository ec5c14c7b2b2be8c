/*
 * Builds the web view screen's controller, reducer and store factory. The coroutineContext passed
 * in becomes the controller's default context. A reducer is both the controller's updater and the
 * reducer each store is built with.
 */
package app.webview.di

import app.data.results.AwayUriLoader
import featuring.FeaturingManager
import app.webview.reducer.WebViewReducer
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.webViewImpl.android.WebViewFragment
import com.zalmefen.webViewImpl.presentation.WebViewController
import com.zalmefen.webViewImpl.presentation.WebViewStore
import com.zalmefen.webViewImpl.presentation.WebViewStoreFactory
import kotlin.coroutines.CoroutineContext

class WebViewModule {

    fun provideWebViewController(
        baseControllerDependencies: BaseControllerDependencies,
        coroutineContext: CoroutineContext,
        reducer: WebViewReducer,
        featuringManager: FeaturingManager,
        getAwayUri: AwayUriLoader
    ) = WebViewController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = coroutineContext,
        updater = reducer,
        featuringManager = featuringManager,
        getAwayUri = getAwayUri
    )

    /**
     * Returns a new reducer on every call, so the controller and the stores share state only if
     * they are handed the same instance.
     */
    fun provideReducer(): WebViewReducer =
        WebViewReducer()

    fun providePresenterFactory(reducer: WebViewReducer) = object : WebViewStoreFactory {
        // Each store gets the captured reducer, with the fragment as its lifecycle owner.
        override fun create(fragment: WebViewFragment) = WebViewStore(
            reducer = reducer,
            lifecycleOwner = fragment
        )
    }
}
