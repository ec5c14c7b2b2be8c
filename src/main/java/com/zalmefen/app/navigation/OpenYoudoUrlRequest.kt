package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * A page of the app's own site, shown in the app's web view under [title] (documents go to an app
 * the user picks).
 */
data class OpenYoudoUrlRequest(val url: String, val title: String = "") : ActivityRequest
