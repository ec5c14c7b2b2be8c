/*
 * Gson request body for Mail.ru sign-in, sending token as accessToken plus an optional promocode.
 */
package social.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthWithMailruRequestDTO(
    @SerializedName(value = "accessToken")
    private val token: String,
    @SerializedName(value = "promocode")
    private val promocode: String?
)
