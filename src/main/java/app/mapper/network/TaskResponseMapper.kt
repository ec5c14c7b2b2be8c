/*
 * Converts a review from the server's ReviewInfoDTO into ReviewInfoEntity. The reviewer is rebuilt
 * as a ReviewCreatorEntity: the avatar goes through AddressMapper and each badge through
 * BadgeMapper.toBadge. Each media item goes through AttachmentMapper2.toAttachment. The optional
 * permissions block goes through the private toPermissions, which turns the numeric visibility
 * code into an enum value.
 */
package app.mapper.network

import app.dto.ReviewInfoDTO
import app.dto.ReviewPermissionsDTO
import app.task.entity.ReviewCreatorEntity
import app.task.entity.ReviewInfoEntity
import app.mapper.users.BadgeMapper
import com.zalmefen.network.domain.tasks.entities.ReviewPermissionsEntity

/**
 * toTaskResponse is the only public entry. toPermissions is reached only from it, and only when
 * the DTO has a permissions block, so a missing block stays null rather than turning into a
 * permissions entity whose action is NONE.
 */
object TaskResponseMapper {

    /** A review left on the task (for the task or for an offer), with its author and media. */
    fun toTaskResponse(dto: ReviewInfoDTO): ReviewInfoEntity {
        // The user, the user's badges and the media list are read without null checks. Because
        // they are mapped with map, an empty badges or media list gives an empty list and keeps
        // its order.
        val user = dto.user
        // The scores, ids, dates, text and flags of the review are copied unchanged. Only the
        // user, the permissions and the media are transformed.
        return ReviewInfoEntity(
            user = ReviewCreatorEntity(
                login = user.login, firstName = user.firstName, lastName = user.lastName, sex = user.sex,
                isBusinessExecutor = user.isBusinessExecutor, negativeReviews = user.negativeReviews,
                avatar = AddressMapper.toAddress(user.avatar), lastActivity = user.lastActivity,
                isOnline = user.isOnline, validationStatusCode = user.validationStatusCode,
                companyName = user.companyName, verified = user.verified, isBusinessAuthor = user.isBusinessAuthor,
                avatarId = user.avatarId, id = user.id, positiveReviews = user.positiveReviews,
                badges = user.badges.map { BadgeMapper.toBadge(it) }
            ),
            taskId = dto.taskId,
            priceScore = dto.priceScore,
            isSbr = dto.isSbr,
            isExecutorRecommended = dto.isExecutorRecommended,
            isExecutorAnother = dto.isExecutorAnother,
            objectId = dto.objectId,
            qualityScore = dto.qualityScore,
            text = dto.text,
            adequacyScore = dto.adequacyScore,
            politenessScore = dto.politenessScore,
            date = dto.date,
            objectType = dto.objectType,
            score = dto.score,
            taskName = dto.taskName,
            id = dto.id,
            targetUserId = dto.targetUserId,
            punctualityScore = dto.punctualityScore,
            permissions = dto.permissions?.let { toPermissions(it) },
            media = dto.media.map { AttachmentMapper2.toAttachment(it) }
        )
    }

    /** Visibility action 1: the review can be hidden, 2: it can be shown again; any other code: none. */
    private fun toPermissions(dto: ReviewPermissionsDTO) = ReviewPermissionsEntity(
        canBeEdited = dto.canBeEdited,
        visibilityAction = when (dto.visibilityAction) {
            // Worked example: a visibilityAction of 1 gives CAN_BE_HIDDEN and 2 gives
            // CAN_BE_SHOWN. A 0, a 3 or any other value falls to NONE, so an unknown server code
            // leaves the review with no visibility action instead of failing.
            1 -> ReviewPermissionsEntity.VisibilityActions.CAN_BE_HIDDEN
            2 -> ReviewPermissionsEntity.VisibilityActions.CAN_BE_SHOWN
            else -> ReviewPermissionsEntity.VisibilityActions.NONE
        },
        canBeEditedFor = dto.canBeEditedFor
    )
}
