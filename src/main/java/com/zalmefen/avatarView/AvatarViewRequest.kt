/*
 * Carries the image url that AvatarViewActivity loads and displays.
 */
package com.zalmefen.avatarView

import com.zalmefen.navigation.requests.ActivityRequest

data class AvatarViewRequest(
    val url: String
) : ActivityRequest
