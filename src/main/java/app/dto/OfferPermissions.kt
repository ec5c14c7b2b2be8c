package app.dto

import dh.c_2

/**
Права на ряд действий по предложению.
 */
data class OfferPermissions(
    @c_2("IsCanDelete") val canDelete: Boolean,
    @c_2("IsCanEdit") val canEdit: Boolean,
    @c_2("CanChooseAsExecutor") val canChooseAsExecutor: Boolean,
    @c_2("ContactsShowApproved") val contactsShowApproved: Boolean,
    @c_2("IsCanRequestExecutorContact") val canRequestExecutorContact: Boolean,
    @c_2("IsCanSendContactForCustomer") val canSendContactForCustomer: Boolean,
    @c_2("IsCanContactWithCustomer") val canContactWithCustomer: Boolean
) {
    /**
     * Labels differ from property names, e.g. canRequestExecutorContact prints as
     * isShouldRequestExecutorContact; a new property shows in logs only if added here.
     */
    override fun toString(): String =
        "OfferPermissionsDTO(isCanDelete=$canDelete, isCanEdit=$canEdit, isCanChooseAsExecutor=$canChooseAsExecutor, " +
            "isContactsShowApproved=$contactsShowApproved, isShouldRequestExecutorContact=$canRequestExecutorContact, " +
            "isCanSendContactForCustomer=$canSendContactForCustomer, isCanContactWithCustomer=$canContactWithCustomer)"
}
