/*
 * Holds the nullable numeric verification step state from the personal info response.
 */
package app.userverification

import com.google.gson.annotations.SerializedName

data class VerificationInfoDTO(
    @SerializedName("StepState") val stepState: Int?
)
