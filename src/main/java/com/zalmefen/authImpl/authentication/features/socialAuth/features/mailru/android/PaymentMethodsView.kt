package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The Mail.ru sign-in page's web view client: tells the screen when a page starts, finishes or
 * fails to load, and lets it take over the redirects it recognises (the sign-in's success address).
 */
class PaymentMethodsView(private val item: PaymentMethodItem) : WebViewClient() {

    /** Set when the main page fails, so its finish does not show the failed page. */
    private var loadFailed = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadFailed = false
        item.showLoading()
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!loadFailed) item.showContent()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame != false) {
            loadFailed = true
            item.showError()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
        item.shouldOverrideUrl(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean = item.shouldOverrideUrl(url)

    /** The screen that shows the page. */
    interface PaymentMethodItem {
        fun showLoading()
        fun showContent()
        fun showError()

        /** True when the screen handles [url] itself, so the web view does not load it. */
        fun shouldOverrideUrl(url: String): Boolean
    }
}
