/*
 * One-off view actions for the address page: move the map to given coordinates, or report that
 * navigation is disabled.
 */
package com.zalmefen.editTaskImpl.pages.address.presentation

import actions.ViewAction

sealed class AddressEvent : ViewAction {

    data class MoveMapToLocation(
        val latitude: Double,
        val longitude: Double
    ) : AddressEvent()

    data object ShowNavigationDisabledProblem : AddressEvent()

}
