package app.dto

import dh.c_2

/**
 * Every field is nullable, so a PhoneInfo may hold no number at all.
 */
data class PhoneInfo(
    @c_2("CountryCode") val countryCode: Int?,
    @c_2("PhoneNumber") val phoneNumber: String?,
    @c_2("PhoneE164") val phoneE164: String?,
    @c_2("Activated") val activated: Boolean?,
    @c_2("InternationalFormat") val internationalFormat: String?
) {
    override fun toString(): String =
        "PhoneDTO(countryCode=$countryCode, phoneNumber=$phoneNumber, phoneE164=$phoneE164, " +
            "activated=$activated, internationalFormat=$internationalFormat)"
}
