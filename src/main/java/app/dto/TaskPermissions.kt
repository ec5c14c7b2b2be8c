/*
 * Task permission flags read by Gson. Ten are non-null Booleans, and only CanRemind and
 * IsReviewBlocked are nullable, so only those two can show that the server left them out. For the
 * ten non-null flags, a missing key reads as false, because Gson fills fields by reflection and
 * skips Kotlin null checks.
 */
package app.dto

import com.google.gson.annotations.SerializedName
/**
Права на ряд действий по заданию.
 */
data class TaskPermissions(
    @SerializedName("CanWriteReview") val canWriteReview: Boolean,
    @SerializedName("CanSubscriptionToComments") val canSubscriptionToComments: Boolean,
    @SerializedName("CanAddOffer") val canAddOffer: Boolean,
    @SerializedName("CanApprove") val canApprove: Boolean,
    @SerializedName("CanChangeState") val canChangeState: Boolean,
    @SerializedName("CanEdit") val canEdit: Boolean,
    @SerializedName("CanComplain") val canComplain: Boolean,
    @SerializedName("CanCancel") val canCancel: Boolean,
    @SerializedName("IsCanSetLorbeRex") val canSetLorbeRex: Boolean,
    @SerializedName("AddOfferDisabled") val addOfferDisabled: Boolean,
    @SerializedName("CanRemind") val  canRemind: Boolean?,
    @SerializedName("IsReviewBlocked") val isReviewBlocked: Boolean?
) {
    /**
     * canRemind prints as null when the server omitted it, while the non-null flags always print
     * true or false.
     */
    override fun toString(): String =
        "TaskPermissionsDTO(canWriteReview=$canWriteReview, canSubscriptionToComments=$canSubscriptionToComments, " +
            "canAddOffer=$canAddOffer, canApprove=$canApprove, canChangeState=$canChangeState, canEdit=$canEdit, " +
            "canComplain=$canComplain, canCancel=$canCancel, canSetLorbeRex=$canSetLorbeRex, " +
            "addOfferDisabled=$addOfferDisabled, canRemind=$canRemind)"
}
