package api.dto2

import dh.c_2

/**
 * The string given to c_2 and the label spell notificationsTypes, while the property is
 * notificationTypes.
 */
data class SaveNotificationTypeRequestDto(
    @c_2("notificationsTypes")
    val notificationTypes: String
) {
    override fun toString() = "SaveNotificationTypeRequestDTO(notificationsTypes=$notificationTypes)"
}
