package app.notifications.model

/**
 * One of the user's notifications: typeId is the screen it opens, task, solution and objectId
 * what that screen shows.
 */
data class NotificationEntity(
    val id: Long,
    val notificationType: Int,
    val title: String?,
    val text: String?,
    val date: String?,
    val visited: Boolean,
    val typeId: Int,
    val task: NotificationTaskEntity?,
    val solution: NotificationSolutionEntity?,
    val objectId: Long?,
    val notificationImageUrl: String?,
    val dataJson: DataJsonEntity?
)

/** The task a notification is about. */
data class NotificationTaskEntity(val id: Long)

/** The offer (solution) a notification is about. */
data class NotificationSolutionEntity(val id: Long)

/** The notification's extra data: the code the opened screen needs (a card change's). */
data class DataJsonEntity(val code: String?)
