/*
 * Navigation payload listing badges to show, each pairing a badge code with optional text for its
 * image.
 */
package com.zalmefen.userProfileRedesignImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.types.BadgeCode
import java.io.Serializable

data class UserBadgesRequest(
    val badges: List<BadgeItem>
) : ActivityRequest {

    data class BadgeItem(
        val code: BadgeCode,
        val imageText: String?
    ) : Serializable
}
