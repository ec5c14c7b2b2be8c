/*
 * Converts a network ReviewDTO into a ReviewEntity, passing nested parts to the user, permissions
 * and attachment mappers. Nullable text, date and task name become empty strings.
 */
package app.review.mapper

import app.mapper.network.AttachmentMapper2
import com.zalmefen.network.domain.reviews.entities.ReviewPermissionsEntity
import com.zalmefen.types.TaskState
import reviews.ReviewDTO
import reviews.model.ReviewEntity
import usermapping.toUserEntity

fun ReviewDTO.toReviewEntity(): ReviewEntity {
    // A null code skips fromValue and gives a null taskState.
    val taskState: TaskState? = taskStateCode
        ?.let {
            TaskState.fromValue(it)
        }
    val permissions: ReviewPermissionsEntity? =
        this.permissions
            ?.let {
                it.toReviewPermissions()
            }
    // Null media becomes an empty list, so the entity always gets a list.
    val media = this.media.orEmpty().map { AttachmentMapper2.toAttachment(it) }
    // A missing author throws IllegalArgumentException that names the review id, which stops the
    // whole mapping.
    return ReviewEntity(
        id = id,
        user = requireNotNull(user) { "Review $id has no author" }.toUserEntity(),
        taskId = taskId,
        taskState = taskState,
        isSbr = isSbr,
        isB2b = isB2B,
        objectId = objectId,
        text = text.orEmpty(),
        priceScore = priceScore,
        qualityScore = qualityScore,
        adequacyScore = adequacyScore,
        politenessScore = politenessScore,
        punctualityScore = punctualityScore,
        date = date.orEmpty(),
        objectType = objectType,
        score = score,
        taskName = taskName.orEmpty(),
        isPrivate = isPrivate,
        permissions = permissions,
        media = media,
    )
}
