package social.auth.dto

import com.google.gson.annotations.SerializedName

/**
 * The Facebook sign-in body: the access token the Facebook SDK gave.
 */
data class AuthWithFbRequestDTO(
    @SerializedName(value = "accessToken")
    private val token: String
)
