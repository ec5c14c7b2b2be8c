/*
 * Sends WebView page-finished and URL-loading events to callbacks supplied by the 3-D Secure
 * fragment, on top of an AuthWebViewClient built with headers from WebViewHeadersProvider.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.android

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class ThreeDsWebViewClient(
    private val onPageFinishedCallback: () -> Unit,
    private val onRedirectCallback: (String) -> Boolean,
) : AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {

    private fun handleUrl(url: String): Boolean {
        return onRedirectCallback.invoke(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinishedCallback.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        // The version checks split the two overloads so that only one of them asks the redirect
        // callback on a given device: this one above N, the string overload at or below N.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N ) {
            if (handleUrl(url = request.url.toString())) return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N ) {
            if (handleUrl(url = url)) return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

}
