/*
 * Maps a NotificationDto to a NotificationEntity, mostly field by field. redirectPageType becomes
 * typeId and referenceUrl becomes notificationImageUrl. A null task, solution or data stays null,
 * and a present one goes through its own mapper.
 */
package app.mappers

import app.notifications.model.NotificationEntity
import notificationdto.NotificationDto

fun NotificationDto.toProfileModel(): NotificationEntity = NotificationEntity(
    id = id,
    notificationType = notificationType,
    title = title,
    text = text,
    date = date,
    visited = visited,
    typeId = redirectPageType,
    task = task?.toCategoryModel(),
    solution = solution?.toLocationModel(),
    objectId = objectId,
    notificationImageUrl = referenceUrl,
    dataJson = data?.toCityModel()
)
