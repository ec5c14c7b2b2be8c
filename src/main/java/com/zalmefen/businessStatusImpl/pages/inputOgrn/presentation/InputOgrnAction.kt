package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

import actions.ViewAction

/**
 * The OGRN page's actions to its view.
 */
sealed class InputOgrnAction : ViewAction {
    /** The page's start finished. */
    data object Completed : InputOgrnAction()
}
