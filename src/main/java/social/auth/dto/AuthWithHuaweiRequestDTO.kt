/*
 * Gson request body for Huawei sign-in, sending code as code plus an optional promocode.
 */
package social.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthWithHuaweiRequestDTO(
    @SerializedName(value = "code")
    private val code: String,
    @SerializedName(value = "promocode")
    private val promocode: String?
)
