/*
 * Support chat settings response carrying a nullable user token.
 */
package api.dto4

import com.google.gson.annotations.SerializedName
data class SupportChatSettingsDTO(
    @SerializedName("UserToken") val userToken: String?,
)
