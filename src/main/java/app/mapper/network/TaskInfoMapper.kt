package app.mapper.network

import app.dto.TaskPermissions

object TaskInfoMapper {

    /**
     * The source and result types share a simple name, which is why the result is fully qualified.
     * A missing canRemind or isReviewBlocked is read as false, and every other flag copies as it is.
     */
    fun toTaskInfo(dto: TaskPermissions): app.task.entity.TaskPermissions {
        return app.task.entity.TaskPermissions(
            canWriteReview = dto.canWriteReview,
            canSubscriptionToComments = dto.canSubscriptionToComments,
            canAddOffer = dto.canAddOffer,
            canApprove = dto.canApprove,
            canChangeState = dto.canChangeState,
            canEdit = dto.canEdit,
            canComplain = dto.canComplain,
            canCancel = dto.canCancel,
            canSetLorbeRex = dto.canSetLorbeRex,
            addOfferDisabled = dto.addOfferDisabled,
            canRemind = dto.canRemind ?: false,
            isReviewBlocked = dto.isReviewBlocked ?: false
        )
    }
}
