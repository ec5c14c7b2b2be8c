/*
 * A view action that tells the view whether the button bubble is visible.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation

import actions.ViewAction

sealed class ButtonBubbleEvent: ViewAction {

    data class ButtonBubbleVisibility(val isVisible: Boolean): ButtonBubbleEvent()
}
