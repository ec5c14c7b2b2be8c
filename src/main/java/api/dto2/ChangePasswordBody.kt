package api.dto2

import com.google.gson.annotations.SerializedName

/** Body of the password change. */
data class ChangePasswordBody(
    @SerializedName("NewPassword") val newPassword: String
)
