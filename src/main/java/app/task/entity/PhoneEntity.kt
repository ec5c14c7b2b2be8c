package app.task.entity

/**
 * Phone entity.
 */
data class PhoneEntity(
    val countryCode: Int?,
    val phoneNumber: String?,
    val phoneE164: String?,
    val activated: Boolean?,
    val internationalFormat: String?
)
