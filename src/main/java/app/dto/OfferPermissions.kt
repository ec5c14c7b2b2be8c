/*
 * Seven offer permission flags that Gson fills from capitalised server keys, most of them with an
 * Is prefix. All seven are non-null Booleans, but Gson sets fields by reflection and does not
 * apply Kotlin null checks, so a key missing from the JSON leaves its flag false instead of
 * failing.
 */
package app.dto

import com.google.gson.annotations.SerializedName
/**
Права на ряд действий по предложению.
 */
data class OfferPermissions(
    @SerializedName("IsCanDelete") val canDelete: Boolean,
    @SerializedName("IsCanEdit") val canEdit: Boolean,
    @SerializedName("CanChooseAsExecutor") val canChooseAsExecutor: Boolean,
    @SerializedName("ContactsShowApproved") val contactsShowApproved: Boolean,
    @SerializedName("IsCanRequestExecutorContact") val canRequestExecutorContact: Boolean,
    @SerializedName("IsCanSendContactForCustomer") val canSendContactForCustomer: Boolean,
    @SerializedName("IsCanContactWithCustomer") val canContactWithCustomer: Boolean
) {
    /**
     * Labels in this string differ from the property names; for example, canRequestExecutorContact
     * prints as isShouldRequestExecutorContact.
     */
    override fun toString(): String =
        "OfferPermissionsDTO(isCanDelete=$canDelete, isCanEdit=$canEdit, isCanChooseAsExecutor=$canChooseAsExecutor, " +
            "isContactsShowApproved=$contactsShowApproved, isShouldRequestExecutorContact=$canRequestExecutorContact, " +
            "isCanSendContactForCustomer=$canSendContactForCustomer, isCanContactWithCustomer=$canContactWithCustomer)"
}
