package api.dto4

import dh.c_2

/**
 * The token is nullable, so callers must handle a missing value.
 */
data class SupportChatSettingsDTO(
    @c_2("UserToken") val userToken: String?,
)
