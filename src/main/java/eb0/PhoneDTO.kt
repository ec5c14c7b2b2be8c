package eb0

import dh.c_2

/**
 * Each phone form is nullable on its own; none is derived from another here.
 */
data class PhoneDTO(
    @c_2("CountryCode") val countryCode: Int?,
    @c_2("PhoneNumber") val phoneNumber: String?,
    @c_2("PhoneE164") val phoneE164: String?,
    @c_2("Activated") val activated: Boolean?,
    @c_2("InternationalFormat") val internationalFormat: String?
)
