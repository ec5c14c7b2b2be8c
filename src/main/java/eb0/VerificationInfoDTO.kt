/*
 * Gson model of a user's verification status: the last on and off dates as raw strings, a numeric
 * state, an optional reason, and whether the user can be verified.
 */
package eb0

import com.google.gson.annotations.SerializedName
data class VerificationInfoDTO(
    @SerializedName("LastVerificationOnDate") val lastVerificationOnDate: String?,
    @SerializedName("LastVerificationOffDate") val lastVerificationOffDate: String,
    @SerializedName("VerificationState") val verificationState: Int,
    @SerializedName("UnverificationReason") val unverificationReason: String?,
    @SerializedName("UserCanBeVerified") val userCanBeVerified: Boolean
)
