/*
 * Models a badge load as either a network error or a list of badges, each with an image URL, a
 * code and optional text.
 */
package app.badges.model

import com.zalmefen.types.BadgeCode
import errors2.NetworkError

sealed class BadgesState {

    data class Error(
        val error: NetworkError,
    ) : BadgesState()

    data class Success(
        val badges: List<BadgeEntity>
    ) : BadgesState() {

        data class BadgeEntity(
            val imageUrl: String,
            val imageText: String?,
            val type: BadgeCode,
            val title: String?,
            val description: String?,
            val button: BadgeButtonEntity?,
        )

        /**
         * Unlike the badge's own optional fields, a button needs both a title and a URL; a badge
         * without one holds null.
         */
        data class BadgeButtonEntity(
            val title: String,
            val url: String,
        )

    }

}
