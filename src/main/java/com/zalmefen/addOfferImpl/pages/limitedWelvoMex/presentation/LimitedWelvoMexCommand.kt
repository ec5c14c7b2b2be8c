package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation

import actions.ViewAction

/**
 * One-shot commands of the limited package cart: the success dialog after a purchase and the help
 * message shown at the help button.
 */
sealed class LimitedWelvoMexCommand : ViewAction {
    data class ShowSuccessDialog(val description: String) : LimitedWelvoMexCommand()

    data class ShowMessage(val text: CharSequence) : LimitedWelvoMexCommand()
}
