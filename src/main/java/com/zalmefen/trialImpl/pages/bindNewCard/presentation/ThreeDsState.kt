/*
 * View actions for an order: either a page to open, with its request body and success and fail
 * URLs, or success.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.presentation

import actions.ViewAction

sealed class ThreeDsState : ViewAction {
    data class NeedThreeDs(
        val orderId: Long,
        val url: String,
        val body: String,
        val successUrl: String,
        val failUrl: String
    ) : ThreeDsState()

    data class Success(val orderId: Long) : ThreeDsState()
}
