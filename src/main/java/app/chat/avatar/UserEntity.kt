/*
 * Holds one user's profile as an immutable value: identity, names, avatar, contacts, verification
 * and review data, location, badges and business flags, with nested types for phone, reviews,
 * rating, city and location.
 */
package app.chat.avatar

import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.types.Sex

/**
 * The fields id, avatar, avatarId, verified, the two status integers, badges and both business
 * flags are non-null and must always be supplied; every other field accepts null.
 */
data class UserEntity(
    val id: Long,
    val login: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val patronymic: String?,
    val avatar: Avatar,
    val isPreset: Boolean?,
    val avatarId: Long,
    val verified: Boolean,
    val positiveReviews: Int?,
    val negativeReviews: Int?,
    val isOnline: Boolean?,
    val sex: Sex?,
    val validationStatusValue: Int,
    val documentsStatus: Int,
    val regDate: String?,
    val isMaster: Boolean?,
    val phone: PhoneEntity?,
    val reviews: ReviewsEntity?,
    val rating: RatingEntity?,
    val taskCity: Long?,
    val birthday: String?,
    val age: Int?,
    val cityId: Long?,
    val cityName: String?,
    val executorAbout: String?,
    val executorAboutVideoId: String?,
    val badges: List<BadgeEntity>,
    val companyName: String?,
    val isBusinessExecutor: Boolean,
    val isBusinessAuthor: Boolean,
    val phoneWasOpened: Boolean?,
    val city: City2?,
    val cityLocation: CityLocation?,
    val citizenshipId: Long?,
    val citizenshipCountryEnabled: Boolean?,
    val hideCanceledVerification: Boolean?,
    val workExperience: Int?,
)
