/*
 * WebView client for the purchase flow that reports each finished page load and lets a
 * caller-supplied callback claim URLs before the WebView loads them. A true result from onRedirect
 * stops the load, and false passes the URL to the base client, which is built with headers from
 * WebViewHeadersProvider.
 */
package com.zalmefen.insuranceImpl.purchase.android

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

internal class PurchaseWebViewClient(
    private val onPageLoaded: () -> Unit,
    private val onRedirect: (String) -> Boolean
): AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {

    private fun shouldRedirect(url: String): Boolean = onRedirect(url)

    override fun onPageFinished(view: WebView, url: String) {
        // The finished url is not passed on, so the callback only learns that some page finished.
        onPageLoaded()
    }

    // Above API 24 redirects are checked here; up to API 24 the URL overload below does it.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (shouldRedirect(request.url.toString())) return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // On API 24 and lower the callback's answer is final and the base class is not consulted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) return shouldRedirect(url)
        return super.shouldOverrideUrlLoading(view, url)
    }

}
