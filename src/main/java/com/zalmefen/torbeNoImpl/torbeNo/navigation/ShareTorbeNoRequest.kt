/*
 * Bundles a title and URL into an immutable ActivityRequest value with equality.
 */
package com.zalmefen.torbeNoImpl.torbeNo.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class ShareTorbeNoRequest(
    val title: String,
    val url: String
) : ActivityRequest
