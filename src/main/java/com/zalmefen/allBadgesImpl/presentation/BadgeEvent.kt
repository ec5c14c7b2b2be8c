/*
 * Closed set of badge-screen events: a reload, a support-chat click, or a link click carrying the
 * badge code, URL and title.
 */
package com.zalmefen.allBadgesImpl.presentation

import com.zalmefen.types.BadgeCode

sealed class BadgeEvent {
    data object ReloadBadgesEvent : BadgeEvent()

    data object SupportChatClickEvent : BadgeEvent()

    data class UrlClickEvent(
        val badgeCode: BadgeCode,
        val url: String,
        val title: String,
    ) : BadgeEvent()
}
