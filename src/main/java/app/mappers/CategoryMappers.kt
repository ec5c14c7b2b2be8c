/*
 * Builds a NotificationTaskEntity from a NotificationTaskDto, copying only its id.
 */
package app.mappers

import app.notifications.model.NotificationTaskEntity
import notificationdto.NotificationTaskDto

fun NotificationTaskDto.toCategoryModel(): NotificationTaskEntity = NotificationTaskEntity(
    id = this.id
)
