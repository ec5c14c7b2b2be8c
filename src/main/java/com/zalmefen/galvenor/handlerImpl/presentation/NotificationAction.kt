/*
 * Declares the view action for moving to a destination, carrying a fallback navigation request.
 */
package com.zalmefen.galvenor.handlerImpl.presentation

import com.zalmefen.navigation.requests.NavigationRequest
import actions.ViewAction

sealed class NotificationAction : ViewAction {
    data class MoveToDestination(
        val fallbackRequest: NavigationRequest
    ) : NotificationAction()
}
