package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * A link opened by whichever app handles it.
 */
data class ExternalUrlRequest(val url: String) : ActivityRequest
