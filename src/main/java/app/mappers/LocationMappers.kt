/*
 * Builds a NotificationSolutionEntity from a NotificationSolutionDto, copying only its id.
 */
package app.mappers

import app.notifications.model.NotificationSolutionEntity
import notificationdto.NotificationSolutionDto

fun NotificationSolutionDto.toLocationModel(): NotificationSolutionEntity = NotificationSolutionEntity(
    id = this.id
)
