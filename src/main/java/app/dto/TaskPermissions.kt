package app.dto

import dh.c_2

/**
Права на ряд действий по заданию.
 */
data class TaskPermissions(
    @c_2("CanWriteReview") val canWriteReview: Boolean,
    @c_2("CanSubscriptionToComments") val canSubscriptionToComments: Boolean,
    @c_2("CanAddOffer") val canAddOffer: Boolean,
    @c_2("CanApprove") val canApprove: Boolean,
    @c_2("CanChangeState") val canChangeState: Boolean,
    @c_2("CanEdit") val canEdit: Boolean,
    @c_2("CanComplain") val canComplain: Boolean,
    @c_2("CanCancel") val canCancel: Boolean,
    @c_2("IsCanSetLorbeRex") val canSetLorbeRex: Boolean,
    @c_2("AddOfferDisabled") val addOfferDisabled: Boolean,
    @c_2("CanRemind") val  canRemind: Boolean?
) {
    /**
     * Replaces the generated toString and prints the name TaskPermissionsDTO, so a new property
     * shows in logs only if added here by hand. canRemind alone is nullable and prints null.
     */
    override fun toString(): String =
        "TaskPermissionsDTO(canWriteReview=$canWriteReview, canSubscriptionToComments=$canSubscriptionToComments, " +
            "canAddOffer=$canAddOffer, canApprove=$canApprove, canChangeState=$canChangeState, canEdit=$canEdit, " +
            "canComplain=$canComplain, canCancel=$canCancel, canSetLorbeRex=$canSetLorbeRex, " +
            "addOfferDisabled=$addOfferDisabled, canRemind=$canRemind)"
}
