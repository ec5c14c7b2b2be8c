package app.task.entity

/**
 * All flags are non-null with no defaults, so every one must be supplied.
 */
data class TaskPermissions(
    val canWriteReview: Boolean,
    val canSubscriptionToComments: Boolean,
    val canAddOffer: Boolean,
    val canApprove: Boolean,
    val canChangeState: Boolean,
    val canEdit: Boolean,
    val canComplain: Boolean,
    val canCancel: Boolean,
    val canSetLorbeRex: Boolean,
    val addOfferDisabled: Boolean,
    val canRemind: Boolean,
    // the executor's review is blocked (an open dispute or court case): the executor's offer sheet reads it
    val isReviewBlocked: Boolean,
)
