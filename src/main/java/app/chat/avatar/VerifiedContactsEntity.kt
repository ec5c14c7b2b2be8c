/*
 * Groups verification results for phone, email and several social or platform logins, one wrapper
 * each.
 */
package app.chat.avatar

/**
 * Only email is required; every other channel may be null.
 */
data class VerifiedContactsEntity(
    val phone: VerifiedContactEntity?,
    val email: VerifiedContactEntity,
    val vk: VerifiedContactEntity?,
    val facebook: VerifiedContactEntity?,
    val twitter: VerifiedContactEntity?,
    val mailRu: VerifiedContactEntity?,
    val google: VerifiedContactEntity?,
    val odnoklassniki: VerifiedContactEntity?,
    val apple: VerifiedContactEntity?,
    val huawei: VerifiedContactEntity?
)
