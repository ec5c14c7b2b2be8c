package app.phone.verification

import com.google.gson.annotations.SerializedName

/** Body of the phone check: the number and the code the user received. */
data class VerifyPhoneByCodeRequestDTO(
    @SerializedName("Phone") val phone: String,
    @SerializedName("Code") val code: String
)
