package com.zalmefen.drareRiaImpl.edit.presentation

import actions.ViewAction

/**
 * Commands to the template editor's view: fill the fields with the template's name and text.
 */
sealed class EvlaVanAction : ViewAction {
    data class SetName(val name: String) : EvlaVanAction()
    data class SetDescription(val description: String) : EvlaVanAction()
}
