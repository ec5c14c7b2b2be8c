/*
 * Gson-mapped personal info response that combines the verification state with the user's profile
 * data.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class PersonalInfoDTO(
    @SerializedName("VerificationInfo") val verificationInfo: VerificationInfoDTO,
    @SerializedName("User") val user: UserDTO
)
