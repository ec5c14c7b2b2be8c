package com.zalmefen.tariffsImpl.pages.threeDS.presentation

import actions.ViewAction

/**
 * The controller sends this once the payment behind 3-D Secure went through; message is the
 * server's text for the card's page.
 */
data class ThreeDsSuccess(
    val message: String
) : ViewAction
