package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * A document at [url], opened by an app the user picks.
 */
data class DocumentViewRequest(val url: String) : ActivityRequest
