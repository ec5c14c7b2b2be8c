/*
 * Gson-mapped response that says whether verification can be restored, along with the user name
 * and the last activity string.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class RestoreVerificationInfoDTO(
    @SerializedName("CanRestoreVerification") val canRestoreVerification: Boolean,
    @SerializedName("UserName") val userName: String,
    @SerializedName("LastActivity") val lastActivity: String
)
