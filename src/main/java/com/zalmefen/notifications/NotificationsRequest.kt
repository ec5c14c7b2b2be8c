/*
 * Navigation request for the notifications screen, carrying an optional opening source that
 * defaults to null.
 */
package com.zalmefen.notifications

import com.zalmefen.navigation.requests.FragmentRequest
import java.io.Serializable

data class NotificationsRequest(
    val openingSource: OpeningSource? = null,
) : FragmentRequest {

    enum class OpeningSource : Serializable {
        JOB_OFFER_BANNER,
    }

}
