/*
 * One-off actions sent to the view; ShowDeleteToast follows a successful template removal.
 */
package com.zalmefen.drareRiaImpl.list.presentation

import actions.ViewAction

sealed class ViewEvent : ViewAction {

    data object ShowDeleteToast : ViewEvent()
}
