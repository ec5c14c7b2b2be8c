/*
 * Keeps the WebView Dagger component alive across configuration changes. The component is built
 * lazily from the request, the app component and a context that combines AppComponent's osInfo
 * with the model's SupervisorJob. That job is cancelled in onCleared.
 */
package com.zalmefen.webViewImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.webView.WebViewRequest
import app.di2.AppComponent
import app.webview.di.DaggerWebViewComponent
import app.webview.di.WebViewComponent
import kotlinx.coroutines.SupervisorJob

class WebViewModel(private val request: WebViewRequest) : ViewModel() {

    /**
     * Built on first access, which happens in the fragment's initViewModel.
     */
    val controller: WebViewComponent by lazy { createController(this) }

    private val job = SupervisorJob()

    override fun onCleared() {
        // Cancelling the job ends coroutines running under the component's context once the model
        // is discarded.
        job.cancel()
    }

    private fun createController(model: WebViewModel): WebViewComponent {
        val factory = DaggerWebViewComponent.factory()
        return factory.create(
            model.request,
            AppComponent.get().osInfo + model.job,
            AppComponent.get(),
        )
    }

    companion object {

        fun provideFactory(request: WebViewRequest): ViewModelProvider.Factory {
            return WebViewModelFactory(request)
        }

        class WebViewModelFactory(private val request: WebViewRequest) : ViewModelProvider.Factory {
            /**
             * modelClass is ignored, and a WebViewModel is returned whatever class is asked for.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return WebViewModel(request) as T
            }
        }
    }
}
