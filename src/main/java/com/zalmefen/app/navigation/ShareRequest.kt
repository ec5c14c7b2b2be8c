package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Shares [shareText] through an app the user picks, under the chooser's [title].
 */
data class ShareRequest(val shareText: String, val title: String? = null) : ActivityRequest
