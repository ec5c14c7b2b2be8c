/*
 * A closed set of actions the badges screen can send: a badge link tap carrying its badge code,
 * URL and title, a reload, a support chat tap and a main button tap.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.presentation

import com.zalmefen.types.BadgeCode

sealed class BadgesEvent {
    data class UrlClick(
        val badgeCode: BadgeCode,
        val url: String,
        val title: String
    ) : BadgesEvent() {
        /**
         * Overrides the generated toString so the printed name reads UrlClickEvent.
         */
        override fun toString() = "UrlClickEvent(badgeCode=$badgeCode, url=$url, title=$title)"
    }

    data object ReloadBadges : BadgesEvent() {
        override fun toString() = "ReloadBadgesEvent"
    }

    data object SupportChatClick : BadgesEvent() {
        override fun toString() = "SupportChatClick"
    }

    data object MainButtonClick : BadgesEvent() {
        override fun toString() = "MainButtonClickEvent"
    }
}
