/*
 * Activity request holding the title and URL for a share.
 */
package com.zalmefen.torbeNoImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class TorbeNoShareRequest(
    val title: String,
    val url: String,
) : ActivityRequest
