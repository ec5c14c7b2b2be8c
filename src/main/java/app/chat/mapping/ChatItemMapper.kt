/*
 * Copies every field of an extra-info transfer object into its entity one-to-one, with no
 * renaming, defaults or validation; the conversation mapper calls it only when the conversation
 * carries extra info.
 */
package app.chat.mapping

import app.chat.dto.ExtraInfoDTO
import app.chat.entities.ExtraInfoEntity

internal fun toChatItem(dto: ExtraInfoDTO): ExtraInfoEntity {
    return ExtraInfoEntity(
        executorPhone = dto.executorPhone,
        isExecutor = dto.isExecutor,
        canBeSelectedAsExecutor = dto.canBeSelectedAsExecutor,
        taskId = dto.taskId,
        offerCreatorId = dto.offerCreatorId,
        offerId = dto.offerId,
        taskCreatorId = dto.taskCreatorId,
        taskCreatorPhone = dto.taskCreatorPhone,
        taskName = dto.taskName,
        taskState = dto.taskState,
        payedForOffer = dto.payedForOffer,
        contactsRequested = dto.contactsRequested,
        showContacts = dto.showContacts,
        sbrChooseDisabled = dto.sbrChooseDisabled
    )
}
