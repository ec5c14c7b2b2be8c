package api.dto2

import com.google.gson.annotations.SerializedName

/** Body of the password reminder: the account's email. */
data class RemindPasswordBody(
    @SerializedName("Email") val email: String
)
