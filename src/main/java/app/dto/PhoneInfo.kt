/*
 * Phone details read by Gson; every field is nullable and may be absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName
/**
 * Holds the number three ways: country code plus number, an E.164 string and an
 * international-format string.
 */
data class PhoneInfo(
    @SerializedName("CountryCode") val countryCode: Int?,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("PhoneE164") val phoneE164: String?,
    @SerializedName("Activated") val activated: Boolean?,
    @SerializedName("InternationalFormat") val internationalFormat: String?
) {
    override fun toString(): String =
        "PhoneDTO(countryCode=$countryCode, phoneNumber=$phoneNumber, phoneE164=$phoneE164, " +
            "activated=$activated, internationalFormat=$internationalFormat)"
}
