package api.dto2

import dh.c_2

/**
 * ДТО запроса для выхода
 *
 * @property token токен, связанный с пользователем
 * @property deviceType тип связанного с пользователем устройства
 */
data class SignOutRequestDto(
    @c_2("Token")
    val token: String?,
    @c_2("DeviceType")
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
