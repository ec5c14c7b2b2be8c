package notificationdto

import com.google.gson.annotations.SerializedName

/**
 * One of the user's notifications as notifications/list returns it: its kind, texts, date, whether
 * it was seen, the screen it opens (RedirectPageType) and what that screen shows.
 */
data class NotificationDto(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("NotificationType")
    val notificationType: Int,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Date")
    val date: String?,
    @SerializedName("Visited")
    val visited: Boolean,
    @SerializedName("RedirectPageType")
    val redirectPageType: Int,
    @SerializedName("Task")
    val task: NotificationTaskDto?,
    @SerializedName("Solution")
    val solution: NotificationSolutionDto?,
    @SerializedName("ObjectId")
    val objectId: Long?,
    @SerializedName("ReferenceUrl")
    val referenceUrl: String?,
    @SerializedName("Data")
    val data: CityDto?
)

/** The task a notification is about. */
data class NotificationTaskDto(
    @SerializedName("Id")
    val id: Long
)

/** The offer (solution) a notification is about. */
data class NotificationSolutionDto(
    @SerializedName("Id")
    val id: Long
)

/** The notification's extra data: the code the opened screen needs. */
data class CityDto(
    @SerializedName("Code")
    val code: String?
)
