package app.mapper.network

import app.dto.OfferPermissions
import app.task.entity.OfferPermissionsEntity

object FlagsMapper2 {

    /**
     * Flags copy one to one. Only canSendContactForCustomer and canContactWithCustomer gain an is
     * prefix on the entity.
     */
    fun toFlags(dto: OfferPermissions): OfferPermissionsEntity {
        return OfferPermissionsEntity(
            canDelete = dto.canDelete,
            canEdit = dto.canEdit,
            canChooseAsExecutor = dto.canChooseAsExecutor,
            contactsShowApproved = dto.contactsShowApproved,
            canRequestExecutorContact = dto.canRequestExecutorContact,
            isCanSendContactForCustomer = dto.canSendContactForCustomer,
            isCanContactWithCustomer = dto.canContactWithCustomer
        )
    }
}
