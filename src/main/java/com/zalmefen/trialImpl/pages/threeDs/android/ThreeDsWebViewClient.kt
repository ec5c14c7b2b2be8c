/*
 * Routes WebView page-finished and URL-loading events to callbacks, passing headers from
 * WebViewHeadersProvider to the AuthWebViewClient base once at construction.
 */
package com.zalmefen.trialImpl.pages.threeDs.android

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

@Suppress("DEPRECATION")

class ThreeDsWebViewClient(
    private val onPageFinishedCallback: () -> Unit,
    private val onRedirectCallback: (String) -> Boolean
) : AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinishedCallback()
    }

    private fun shouldRedirect(url: String): Boolean {
        return onRedirectCallback(url)
    }

    /**
     * The SDK checks split the work so each URL is offered to the callback in one overload only:
     * this one above N, the String one at N and below.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val url = request.url.toString()
            // Returning true stops the WebView from loading the URL itself.
            if (shouldRedirect(url)) {
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            if (shouldRedirect(url)) {
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
