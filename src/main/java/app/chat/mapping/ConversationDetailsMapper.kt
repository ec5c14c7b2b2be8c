/*
 * Converts an information message transfer object into its entity, rebuilding nested buttons, task
 * info and text entities, and turns each button's action model into a navigation action through
 * the shared action mapper; absent lists and task info stay null.
 */
package app.chat.mapping

import app.chat.dto.ActionModel
import app.chat.dto.InformationMessageDTO
import app.chat.entities.InformationMessageEntity
import app.messaging.action.NavigationAction2

internal fun toDetails(dto: InformationMessageDTO): InformationMessageEntity {
    // Whenever task info exists, executor info is built even if the transfer object has none, with
    // missing names becoming empty strings; offer info stays null when absent.
    return InformationMessageEntity(
        id = dto.id,
        chatWithUserId = dto.chatWithUserId,
        recipientId = dto.recipientId,
        createDate = dto.createDate,
        readDate = dto.readDate,
        text = dto.text,
        state = dto.state,
        type = dto.type,
        specificType = dto.specificType,
        buttons = dto.buttons?.map { button ->
            InformationMessageEntity.Button(
                text = button.text,
                action = toActionState(button.action),
                isEnabled = button.isEnabled,
                version = button.version
            )
        },
        taskInfo = dto.taskInfo?.let { task ->
            InformationMessageEntity.TaskInfo(
                taskId = task.taskId,
                executorInfo = InformationMessageEntity.ExecutorInfo(
                    executorFirstName = task.executorInfo?.executorFirstName.orEmpty(),
                    executorLastName = task.executorInfo?.executorLastName.orEmpty()
                ),
                offerInfo = task.offerInfo?.let {
                    InformationMessageEntity.OfferInfo(
                        offerId = it.offerId,
                        statusCode = it.statusCode
                    )
                },
                taskName = task.taskName,
                isB2B = task.isB2B,
                isSbr = task.isSbr
            )
        },
        entities = dto.entities?.map { entity ->
            InformationMessageEntity.Entity(
                type = entity.type,
                offset = entity.offset,
                length = entity.length,
                url = entity.url
            )
        }
    )
}

/**
 * Chooses the action by type code: 0 gives a deep link with the model's link, or an empty one if
 * the link is null; 1 starts a review; a null action or any other code gives a deep link with an
 * empty string.
 */
internal fun toActionState(action: ActionModel?) = when (action?.type) {
    0 -> NavigationAction2.DeepLink(action?.link.orEmpty())
    1 -> NavigationAction2.StartReview
    else -> NavigationAction2.DeepLink("")
}
