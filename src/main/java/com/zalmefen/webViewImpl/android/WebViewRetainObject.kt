/*
 * Builds a Dagger WebViewComponent for a WebViewRequest and holds it in a ViewModel, so the
 * component lives as long as that ViewModel. Its coroutine context joins the core dispatcher with
 * a job owned here, and onCleared cancels that job.
 */
package com.zalmefen.webViewImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.webView.WebViewRequest
import coreDi.CoreComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2
import webViewDi.DaggerWebViewComponent
import webViewDi.WebViewComponent

internal class WebViewRetainObject(
    private val request: WebViewRequest
) : ViewModel() {
    private val scope: CompletableJob = O0_2.b()
    /**
     * lazy builds the component once, on first access, and reuses it afterwards.
     */
    val component: WebViewComponent by lazy {
        DaggerWebViewComponent.factory().create(
            request,
            CoreComponent.get().dispatcher() + scope,
            CoreComponent.get()
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            request: WebViewRequest
        ): ViewModelProvider.Factory = RequestFactory(request)

        private class RequestFactory(
            private val request: WebViewRequest
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewRetainObject(request) as T
        }
    }
}
