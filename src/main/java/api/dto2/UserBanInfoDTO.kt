/*
 * Gson-mapped ban state, made of a required active flag and an optional reason string.
 */
package api.dto2

import com.google.gson.annotations.SerializedName

data class UserBanInfoDTO(
    @SerializedName("BanIsActive")
    val banIsActive: Boolean,
    @SerializedName("Reason")
    val reason: String?,
)
