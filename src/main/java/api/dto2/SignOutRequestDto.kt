package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * ДТО запроса для выхода
 *
 * @property token токен, связанный с пользователем
 * @property deviceType тип связанного с пользователем устройства
 */
data class SignOutRequestDto(
    @SerializedName("Token")
    val token: String?,
    @SerializedName("DeviceType")
    val deviceType: Int = DEFAULT_DEVICE_TYPE
) {
    override fun toString() = "SignOutRequestDTO(token=$token, deviceType=$deviceType)"

    companion object {
        /**
         * Same default of 2 as in SignOutFromOtherDevicesRequestDto, but each class keeps its own
         * private constant.
         */
        private const val DEFAULT_DEVICE_TYPE = 2
    }
}
