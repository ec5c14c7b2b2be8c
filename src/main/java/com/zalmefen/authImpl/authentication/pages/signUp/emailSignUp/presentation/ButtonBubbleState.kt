/*
 * Single view action telling the view whether the button bubble is shown.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation

import actions.ViewAction

sealed class ButtonBubbleState : ViewAction {
    data class ButtonBubbleVisibility(val isVisible: Boolean) : ButtonBubbleState()
}
