package app.review.mapper

import app.mapper.network.toAttachment
import com.zalmefen.network.domain.reviews.entities.ReviewPermissionsEntity
import com.zalmefen.types.TaskState
import reviews.ReviewDTO
import reviews.model.ReviewEntity
import usermapping.toUserEntity

fun ReviewDTO.toReviewEntity(): ReviewEntity {
    // A null taskStateCode gives a null taskState without calling fromValue.
    val taskState: TaskState? = taskStateCode
        ?.let {
            TaskState.fromValue(it)
        }
    // Permissions stay null when the DTO has none.
    val permissions: ReviewPermissionsEntity? =
        this.permissions
            ?.let {
                it.toReviewPermissions()
            }
    // Media keeps its order and is not null-checked, unlike permissions.
    val media = this.media.map { it.toAttachment() }
    // Some fields are renamed, for example priceScore to moneyRating and date to creationDate.
    return ReviewEntity(
        reviewId = reviewId,
        user = user.toUserEntity(),
        taskId = taskId,
        taskState = taskState,
        isSBR = isSbr,
        isB2B = isB2B,
        objectId = objectId,
        text = text,
        moneyRating = priceScore,
        qualityRating = qualityScore,
        adequacyRating = adequacyScore,
        politenessRating = politenessScore,
        punctualityRating = punctualityScore,
        creationDate = date,
        objectType = objectType,
        score = score,
        taskName = taskName,
        isPrivate = isPrivate,
        reviewPermissions = permissions,
        media = media,
    )
}
