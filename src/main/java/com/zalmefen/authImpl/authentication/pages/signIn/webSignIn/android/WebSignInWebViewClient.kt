/*
 * Adapts WebView events into the three WebSignInCallback calls. Page starts and intercepted app
 * deep links become onUrlChanged. Main-frame errors on the app domain become onLoadFailed and are
 * also sent to the delivery repository as a WebSignInException. The loadFailed flag, reset at each
 * page start, stops onPageLoaded from firing for a page that failed.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.di2.AppComponent
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class WebSignInWebViewClient(
    private val clientCallback: WebSignInCallback
) : AuthWebViewClient(
        WebViewHeadersProvider().getHeaders()
    ) {
    private var loadFailed: Boolean = false

    private fun isAppDeepLink(uri: Uri?): Boolean {
        val scheme = uri?.scheme.orEmpty()
        val authority = uri?.authority.orEmpty()
        return (scheme == "youdo") && (authority == "doaction.youdo")
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (!loadFailed) {
            clientCallback.onPageLoaded()
        }
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        clientCallback.onUrlChanged(url)
        // The flag is cleared at each start so that one failure does not suppress later successful
        // loads.
        loadFailed = false

        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val host = request?.url?.host
        if (!isAppDeepLink(request?.url)) {
            // Errors from other hosts, such as third-party resources, are ignored; only the app's
            // own domain counts as a failed load.
            if (host == AppComponent.get().zvRepository.getDomain()) {
                clientCallback.onLoadFailed()
                loadFailed = true
                AppComponent.get()
                    .deliveryRepository
                    .onError(
                        WebSignInException(
                            error?.description?.toString() ?: "unknown",
                            error?.errorCode ?: -1,
                            request?.url?.toString() ?: "unknown"
                        )
                    )

                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        // Returning true stops the WebView from loading the deep link; its URL is passed on to the
        // callback instead.
        return if (isAppDeepLink(request.url)) {
            clientCallback.onUrlChanged(request.url.toString())
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    interface WebSignInCallback {
        fun onUrlChanged(url: String)
        fun onLoadFailed()
        fun onPageLoaded()
    }

    class WebSignInException(description: String, errorCode: Int, failingUrl: String) :
        Exception(
            "description = $description, errorCode = $errorCode, failingUrl = $failingUrl"
        )
}
