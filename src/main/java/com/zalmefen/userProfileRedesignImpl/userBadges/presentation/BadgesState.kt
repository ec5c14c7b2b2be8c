/*
 * Lists what the badges screen can show: a titled list of badges, a network failure, or nothing.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.presentation

import com.zalmefen.types.BadgeCode
import errors2.NetworkError

sealed class BadgesState {

    data class Success(
        val title: String,
        val badges: List<BadgeItem>
    ) : BadgesState() {
        data class BadgeButton(
            val title: String,
            val url: String
        )

        /**
         * Only imageUrl and type are always present. The texts and the optional link button may
         * each be null, so renderers must handle each one being absent.
         */
        data class BadgeItem(
            val imageUrl: String,
            val imageText: String?,
            val type: BadgeCode,
            val title: String?,
            val description: String?,
            val button: BadgeButton?,
        )
    }

    data class Error(val networkError: NetworkError) : BadgesState()

    data object Empty : BadgesState()
}
