/*
 * Gson model that maps each contact channel to its VerifiedContactDTO result, read as the
 * VerifiedContacts field of ProfileResponseDTO.
 */
package eb0

import com.google.gson.annotations.SerializedName
/**
 * Two JSON keys differ from their properties: "Fb" fills facebook and "Mail" fills mailRu. Only
 * email is declared non-nullable.
 */
data class VerifiedContactsDTO(
    @SerializedName("Phone") val phone: VerifiedContactDTO?,
    @SerializedName("Email") val email: VerifiedContactDTO,
    @SerializedName("Vk") val vk: VerifiedContactDTO?,
    @SerializedName("Fb") val facebook: VerifiedContactDTO?,
    @SerializedName("Twitter") val twitter: VerifiedContactDTO?,
    @SerializedName("Mail") val mailRu: VerifiedContactDTO?,
    @SerializedName("Google") val google: VerifiedContactDTO?,
    @SerializedName("Odnoklassniki") val odnoklassniki: VerifiedContactDTO?,
    @SerializedName("Apple") val apple: VerifiedContactDTO?,
    @SerializedName("Huawei") val huawei: VerifiedContactDTO?
)
