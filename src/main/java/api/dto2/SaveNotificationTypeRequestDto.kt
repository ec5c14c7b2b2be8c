package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * The string given to @SerializedName and the label spell notificationsTypes, while the property is
 * notificationTypes.
 */
data class SaveNotificationTypeRequestDto(
    @SerializedName("notificationsTypes")
    val notificationTypes: String
) {
    override fun toString() = "SaveNotificationTypeRequestDTO(notificationsTypes=$notificationTypes)"
}
