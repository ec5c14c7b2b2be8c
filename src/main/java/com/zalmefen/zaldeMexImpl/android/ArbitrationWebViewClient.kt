/*
 * A web view client, built with the shared auth headers, that reports each finished page load to
 * its callback.
 */
package com.zalmefen.zaldeMexImpl.android

import android.webkit.WebView
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class ArbitrationWebViewClient(
    private val onPageLoadedCallback: () -> Unit
) : AuthWebViewClient(
    WebViewHeadersProvider().getHeaders()
) {
    override fun onPageFinished(view: WebView?, url: String?) {
        onPageLoadedCallback()
    }
}
