/*
 * Gson model of the whole profile response, bundling the user with balance, PrideDTO counters,
 * per-category ratings, verification, mail options, ban info, verified contacts, legal entities
 * and an invite referral link. Gson fills the nested types from this package and from api.dto2 in
 * one pass over the JSON.
 */
package eb0

import api.dto2.BalanceDto
import api.dto2.DalbeDexInfoDto
import api.dto2.LegalEntitiesDto
import api.dto2.MailOptionsDTO
import api.dto2.RatingInCategoryDto
import api.dto2.UserBanInfoDTO
import api.dto2.UserDTO
import com.google.gson.annotations.SerializedName
/**
 * RatingInCategories arrives as a JSON object whose keys are strings, and Gson parses each key
 * into the Long map key. A non-numeric key therefore makes deserialization fail.
 */
data class ProfileResponseDTO(
    @SerializedName("IsActual") val isActual: Boolean,
    @SerializedName("User") val user: UserDTO,
    @SerializedName("Balance") val balance: BalanceDto?,
    @SerializedName("Pride") val pride: PrideDTO?,
    @SerializedName("EnableChat") val enableChat: Boolean?,
    @SerializedName("UserOfferPackState") val userOfferPackState: Int,
    @SerializedName("RatingInCategories") val ratingInCategories: Map<Long, RatingInCategoryDto>?,
    @SerializedName("VerificationInfo") val verificationInfo: VerificationInfoDTO?,
    @SerializedName("MailOptions") val mailOptions: MailOptionsDTO?,
    @SerializedName("UserBanInfo") val userBanInfo: UserBanInfoDTO,
    @SerializedName("VerifiedContacts") val verifiedContacts: VerifiedContactsDTO,
    @SerializedName("LegalEntities") val legalEntities: LegalEntitiesDto?,
    @SerializedName("DalbeDexInfo") val dalbeDexInfo: DalbeDexInfoDto?,
    @SerializedName("InviteReferralUrl") val inviteReferralUrl: String?
)
