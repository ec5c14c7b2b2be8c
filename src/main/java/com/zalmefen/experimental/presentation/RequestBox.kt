/*
 * Pairs a navigation request with an optional request code and a serializable payload.
 */
package com.zalmefen.experimental.presentation

import com.zalmefen.navigation.requests.NavigationRequest
import java.io.Serializable

internal data class RequestBox(
    val requestCode: Int?,
    val request: NavigationRequest,
    val payload: Serializable?
)
