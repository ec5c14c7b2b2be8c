package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * ДТО запроса для выхода с других устройств
 *
 * @property token токен, связанный с пользователем
 * @property deviceType тип связанного с пользователем устройства
 */
data class SignOutFromOtherDevicesRequestDto(
    @SerializedName("Token")
    val token: String?,
    @SerializedName("DeviceType")
    val deviceType: Int = DEFAULT_DEVICE_TYPE
) {
    override fun toString() =
        "SignOutFromOtherDevicesRequestDTO(token=$token, deviceType=$deviceType)"

    companion object {
        /**
         * Used when deviceType is omitted. For example, building with a null token gives
         * deviceType 2.
         */
        private const val DEFAULT_DEVICE_TYPE = 2
    }
}
