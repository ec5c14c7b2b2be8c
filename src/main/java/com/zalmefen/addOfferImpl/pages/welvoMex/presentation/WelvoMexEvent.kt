/*
 * Declares the page's only view action, a purchase success message.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.presentation

import actions.ViewAction

sealed class WelvoMexEvent : ViewAction {
    data class SuccessWithUnlimPackages(val description: String) : WelvoMexEvent()
}
