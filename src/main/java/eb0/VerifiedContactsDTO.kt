package eb0

import dh.c_2

/**
 * Email is the only non-null contact. Property names differ from the keys for "Fb" and "Mail".
 */
data class VerifiedContactsDTO(
    @c_2("Phone") val phone: VerifiedContactDTO?,
    @c_2("Email") val email: VerifiedContactDTO,
    @c_2("Vk") val vk: VerifiedContactDTO?,
    @c_2("Fb") val facebook: VerifiedContactDTO?,
    @c_2("Twitter") val twitter: VerifiedContactDTO?,
    @c_2("Mail") val mailRu: VerifiedContactDTO?,
    @c_2("Google") val google: VerifiedContactDTO?,
    @c_2("Odnoklassniki") val odnoklassniki: VerifiedContactDTO?,
    @c_2("Apple") val apple: VerifiedContactDTO?,
    @c_2("Huawei") val huawei: VerifiedContactDTO?
)
