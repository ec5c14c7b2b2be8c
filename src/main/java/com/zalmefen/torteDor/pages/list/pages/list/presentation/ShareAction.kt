/*
 * Declares the view action that asks the screen to share a given URL.
 */
package com.zalmefen.torteDor.pages.list.pages.list.presentation

import actions.ViewAction

sealed class ShareAction: ViewAction {
    data class ShareRequest(val shareUrl: String): ShareAction()
}
