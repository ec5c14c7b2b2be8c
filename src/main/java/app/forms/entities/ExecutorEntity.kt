/*
 * Immutable executor profile holding names, avatar, review counts, an about text and badges.
 */
package app.forms.entities

import com.zalmefen.network.domain.forms.entities.BadgeEntity

/**
 * Unlike the nullable names and review counts, avatar and badges are always present.
 */
data class ExecutorEntity(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val avatar: AvatarEntity,
    val positiveReviews: Int?,
    val negativeReviews: Int?,
    val executorAbout: String?,
    val badges: List<BadgeEntity>
) {
    /**
     * Avatar reference made of an id and a preset flag.
     */
    data class AvatarEntity(
        val id: Long,
        val isPreset: Boolean
    )
}
