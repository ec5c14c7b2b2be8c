/*
 * Holds one review whose author, overall score, date, id and media are always present, while task
 * link, aspect scores, text, flags and permissions may be null.
 */
package app.task.entity

import com.zalmefen.network.domain.tasks.entities.ReviewPermissionsEntity

data class ReviewInfoEntity(
    val user: ReviewCreatorEntity,
    val taskId: Int?,
    val priceScore: Int?,
    val isSbr: Boolean?,
    val isExecutorRecommended: Boolean?,
    val isExecutorAnother: Boolean?,
    val objectId: Long?,
    val qualityScore: Int?,
    val text: String?,
    val adequacyScore: Int?,
    val politenessScore: Int?,
    val date: String,
    val objectType: Int?,
    val score: Int,
    val taskName: String?,
    val id: Long,
    val targetUserId: Int?,
    val punctualityScore: Int?,
    val permissions: ReviewPermissionsEntity?,
    val media: List<Media>
)
