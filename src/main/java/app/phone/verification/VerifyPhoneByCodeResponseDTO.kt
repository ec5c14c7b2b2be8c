/*
 * Gson shape of the verify-code reply. Every field is nullable, so callers must handle any field
 * the server omits.
 */
package app.phone.verification

import com.google.gson.annotations.SerializedName

data class VerifyPhoneByCodeResponseDTO(
    @SerializedName("CountryCode")
    var countryCode: Int?,
    @SerializedName("PhoneNumber")
    var phoneNumber: String?,
    @SerializedName("PhoneE164")
    var phoneE164: String?,
    @SerializedName("Activated")
    var activated: Boolean?,
    @SerializedName("InternationalFormat")
    var internationalFormat: String?
)
