/*
 * A view action telling the view whether the button bubble is visible.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation

import actions.ViewAction

sealed class ButtonBubbleState : ViewAction {
    data class ButtonBubbleVisibility(val isVisible: Boolean) : ButtonBubbleState()
}
