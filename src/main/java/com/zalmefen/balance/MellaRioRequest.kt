package com.zalmefen.balance

import com.zalmefen.navigation.requests.DialogRequest

/**
 * The balance's about page (a bottom sheet dialog); [detailed] for a verified user, whom it shows the detailed paragraphs.
 */
data class MellaRioRequest(private val detailed: Boolean) : DialogRequest {
    fun isDetailed(): Boolean = detailed
}
