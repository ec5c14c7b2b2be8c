/*
 * Profile view commands: share text under a title, show the menu with or without chat, or stop
 * swipe refresh.
 */
package com.zalmefen.userProfileImpl.presentation

import actions.ViewAction

sealed class UserProfileCommand : ViewAction {
    data class ShareProfileRequest(val text: String, val title: String) : UserProfileCommand()
    data class ShowMenuRequest(val hasChat: Boolean): UserProfileCommand()
    data object StopSwipeRefreshRequest : UserProfileCommand()
}
