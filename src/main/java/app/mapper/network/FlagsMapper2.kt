/*
 * Turns the offer permission flags of the network DTO into an OfferPermissionsEntity, adding an is
 * prefix to each flag name.
 */
package app.mapper.network

import app.dto.OfferPermissions
import app.task.entity.OfferPermissionsEntity

object FlagsMapper2 {

    /**
     * canRequestExecutorContact lands in isShouldRequestExecutorContact, the only flag renamed
     * beyond the added prefix.
     */
    fun toFlags(dto: OfferPermissions): OfferPermissionsEntity {
        return OfferPermissionsEntity(
            isCanDelete = dto.canDelete,
            isCanEdit = dto.canEdit,
            isCanChooseAsExecutor = dto.canChooseAsExecutor,
            isContactsShowApproved = dto.contactsShowApproved,
            isShouldRequestExecutorContact = dto.canRequestExecutorContact,
            isCanSendContactForCustomer = dto.canSendContactForCustomer,
            isCanContactWithCustomer = dto.canContactWithCustomer
        )
    }
}
