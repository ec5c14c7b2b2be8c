package com.zalmefen.balance

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * The balance's about page; [detailed] for a verified user, whom it shows the detailed paragraphs.
 */
data class MellaRioRequest(private val detailed: Boolean) : ActivityRequest {
    fun isDetailed(): Boolean = detailed
}
