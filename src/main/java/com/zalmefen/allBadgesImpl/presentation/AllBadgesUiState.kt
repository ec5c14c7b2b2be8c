/*
 * Models the three outcomes the badges screen can show: a list of badge items with optional link
 * buttons, a network error, or nothing to show. Each state overrides toString with a short label
 * that is used instead of the generated one.
 */
package com.zalmefen.allBadgesImpl.presentation

import com.zalmefen.types.BadgeCode
import errors2.NetworkError

sealed class AllBadgesUiState {
    data class SuccessState(val badges: List<BadgeItem>): AllBadgesUiState() {
        data class BadgeItem(
            val imageUrl: String,
            val type: BadgeCode,
            val title: String,
            val description: String,
            val button: BadgeButton?
        )

        data class BadgeButton(
            val title: String,
            val url: String
        )

        override fun toString(): String {
            return "Success(badges=$badges)"
        }
    }
    data class ErrorState2(val networkError: NetworkError): AllBadgesUiState() {
        override fun toString(): String {
            return "Error(networkError=$networkError)"
        }
    }

    object EmptyState: AllBadgesUiState() {
        /**
         * Equality holds for any EmptyState instance, and hashCode returns a fixed constant so
         * that equal instances also hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is EmptyState
        }

        override fun hashCode(): Int {
            return -2118255832
        }

        override fun toString(): String {
            return "Empty"
        }
    }
}
