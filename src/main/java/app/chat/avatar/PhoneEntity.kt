/*
 * Carries a phone number in several forms plus an activation flag, with every field nullable.
 */
package app.chat.avatar

data class PhoneEntity(
    val countryCode: Int?,
    val phoneNumber: String?,
    val phoneE164: String?,
    val activated: Boolean?,
    val internationalFormat: String?
)
