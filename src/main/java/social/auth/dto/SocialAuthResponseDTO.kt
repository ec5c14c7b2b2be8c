/*
 * Gson model of the social auth response: the user, a numeric status, and optional strings for a
 * temporary avatar guid, a VK token, an Msid and an id token.
 */
package social.auth.dto

import com.google.gson.annotations.SerializedName

data class SocialAuthResponseDTO(
    @SerializedName(value = "User")           var user: SocialAuthUserDTO,
    @SerializedName(value = "Status")         var status: Int,
    @SerializedName(value = "TempAvatarGuid") var tempAvatarGuid: String?,
    @SerializedName(value = "VkToken")        var vkToken: String?,
    @SerializedName(value = "Msid")           var msid: String?,
    @SerializedName(value = "IdToken")        var idToken: String?
)
