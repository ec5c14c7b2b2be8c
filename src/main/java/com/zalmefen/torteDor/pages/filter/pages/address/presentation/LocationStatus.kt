/*
 * One-off view actions the controller sends while the device location is being obtained.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.presentation

import actions.ViewAction

sealed class LocationStatus : ViewAction {
    data object ProgressStarted : LocationStatus()
    data object LocationUnavailable : LocationStatus()
}
