package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * The string given to c_2 and the label spell notificationsTypes, while the property is
 * notificationTypes.
 */
data class SaveNotificationTypeRequestDto(
    @SerializedName("notificationsTypes")
    val notificationTypes: String
) {
    override fun toString() = "SaveNotificationTypeRequestDTO(notificationsTypes=$notificationTypes)"
}
