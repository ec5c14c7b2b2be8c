/*
 * Carries the toolbar title, target URL and popup flag for opening a web page.
 */
package com.zalmefen.webView

import com.zalmefen.navigation.requests.ActivityRequest

data class WebViewRequest(val toolbarTitle: String = "", var url: String, val asPopup: Boolean = false) :
    ActivityRequest
