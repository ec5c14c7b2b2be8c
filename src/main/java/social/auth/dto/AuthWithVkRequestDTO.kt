/*
 * Gson request body for VK sign-in; unlike most, token is serialized as code.
 */
package social.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthWithVkRequestDTO(
    @SerializedName(value = "code")
    private val token: String,
    @SerializedName(value = "promocode")
    private val promocode: String?
)
