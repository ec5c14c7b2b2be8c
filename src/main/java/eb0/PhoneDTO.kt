/*
 * Gson model of one phone number given in several forms (country code with local number, E.164,
 * international format) plus an activation flag.
 */
package eb0

import com.google.gson.annotations.SerializedName
data class PhoneDTO(
    @SerializedName("CountryCode") val countryCode: Int?,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("PhoneE164") val phoneE164: String?,
    @SerializedName("Activated") val activated: Boolean?,
    @SerializedName("InternationalFormat") val internationalFormat: String?
)
