/*
 * Defines two parameterless ViewAction values: progress started and location unavailable.
 */
package com.zalmefen.editTaskAddressImpl.presentation

import actions.ViewAction

sealed class EditTaskAddressState : ViewAction {
    data object ProgressStarted : EditTaskAddressState()
    data object LocationUnavailable : EditTaskAddressState()
}
