/*
 * Gson-parsed social network settings; mailRuAppId is null when the JSON omits it.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class SettingsForSocialNetworksDTO(

    @SerializedName("MailRuAppId")
    val mailRuAppId: String?

)
