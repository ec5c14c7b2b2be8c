/*
 * Groups the yes-or-no permissions that decide which actions an offer allows.
 */
package app.task.entity

data class OfferPermissionsEntity(
    val isCanDelete: Boolean,
    val isCanEdit: Boolean,
    val isCanChooseAsExecutor: Boolean,
    val isContactsShowApproved: Boolean,
    val isShouldRequestExecutorContact: Boolean,
    val isCanSendContactForCustomer: Boolean,
    val isCanContactWithCustomer: Boolean
)
