package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * A link opened in a browser other than this app.
 */
data class OpenExternalBrowserRequest(val url: String) : ActivityRequest
