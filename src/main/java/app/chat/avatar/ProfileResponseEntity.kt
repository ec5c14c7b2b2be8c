/*
 * Gathers one profile result from its parts: the user, ban info and verified contacts are always
 * present, while balance, counters, ratings, verification, mail options and the remaining parts
 * may be null.
 */
package app.chat.avatar

/**
 * The ratingInCategories map has Long keys and per-category rating values. Both isActual and
 * userOfferPackState are non-null.
 */
data class ProfileResponseEntity(
    val isActual: Boolean,
    val user: UserEntity,
    val balance: BalanceEntity?,
    val pride: PrideEntity?,
    val enableChat: Boolean?,
    val userOfferPackState: Int,
    val ratingInCategories: Map<Long, RatingInCategoryEntity>?,
    val verificationInfo: VerificationInfoEntity?,
    val mailOptions: MailOptions?,
    val userBanInfo: UserBanInfoEntity,
    val verifiedContacts: VerifiedContactsEntity,
    val legalEntities: LegalEntities?,
    val dalbeDexInfo: DalbeDexInfo?,
    val inviteReferralUrl: String?
)
