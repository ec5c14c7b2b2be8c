package eb0

import dh.c_2

/**
 * Only isActual, user, userOfferPackState, userBanInfo and verifiedContacts are non-null; every
 * other section may be absent. ratingInCategories is keyed by Long.
 */
data class ProfileResponseDTO(
    @c_2("IsActual") val isActual: Boolean,
    @c_2("User") val user: User,
    @c_2("Balance") val balance: BalanceDto?,
    @c_2("Pride") val pride: PrideDTO?,
    @c_2("EnableChat") val enableChat: Boolean?,
    @c_2("UserOfferPackState") val userOfferPackState: Int,
    @c_2("RatingInCategories") val ratingInCategories: Map<Long, RatingInCategoryDto>?,
    @c_2("VerificationInfo") val verificationInfo: VerificationInfoDTO?,
    @c_2("MailOptions") val mailOptions: MailOptions?,
    @c_2("UserBanInfo") val userBanInfo: UserBanInfo,
    @c_2("VerifiedContacts") val verifiedContacts: VerifiedContactsDTO,
    @c_2("LegalEntities") val legalEntities: LegalEntitiesDto?,
    @c_2("DalbeDexInfo") val dalbeDexInfo: DalbeDexInfoDto?,
    @c_2("InviteReferralUrl") val inviteReferralUrl: String?
)
