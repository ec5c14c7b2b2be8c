/*
 * Loads the current user's profile through GetCachedProfile, using the duration from
 * SettingsStore, and turns the server response into a MyProfileEntity. On success the raw response
 * first goes to UpdateCurrentProfileCache and is then mapped; on error only the network error is
 * passed on. Small helpers map the age, badges, documents status, reviews, category ratings and
 * contacts, and missing optional parts become zeros, empty lists or false. Two feature flags
 * change the result: one chooses the server age over a locally computed one, and the other decides
 * whether a Facebook contact is listed.
 */
package com.zalmefen.myProfileImpl.data

import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.featuring.FeatureType
import com.zalmefen.myProfileImpl.domain.MyProfileEntity
import com.zalmefen.myProfileImpl.types.DocumentsStatus
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.types.BadgeCode
import app.util.DateTimeUtils2
import featuring.FeaturingManager
import myprofile.MyProfileGateway
import app.prefs.SettingsStore
import profile.UpdateCurrentProfileCache
import app.chat.avatar.ProfileResponseEntity
import app.chat.avatar.RatingInCategoryEntity
import app.chat.avatar.ReviewsEntity
import app.chat.avatar.UserEntity
import app.chat.avatar.VerifiedContactEntity
import app.chat.avatar.VerifiedContactsEntity
import java.util.Calendar

class MyProfileGatewayImpl(
    private val getCachedProfile: GetCachedProfile,
    private val appPreference: SettingsStore,
    private val urlResolver: ServerUrlResolver,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val featuringManager: FeaturingManager,
) : MyProfileGateway {

    override suspend fun getProfile(): MyProfileGateway.ProfileResult {
        // The when covers only the two result types, with no else branch, so a new result subtype
        // needs its own branch here.
        return when (val result = getCachedProfile.execute(appPreference.duration)) {
            is GetCachedProfile.Result.Error -> MyProfileGateway.ProfileResult.Error(result.networkError)
            is GetCachedProfile.Result.Success -> {
                // The cache receives the server entity, not the mapped MyProfileEntity, and it is
                // updated before mapping starts.
                updateCurrentProfileCache.execute(result.profileResponseEntity)
                MyProfileGateway.ProfileResult.Success(mapProfile(result.profileResponseEntity))
            }
        }
    }

    /**
     * Badges are mapped once and used twice, for the badges field and for the documents status. An
     * unparseable registration date becomes 0L. When dalbeDexInfo is absent,
     * needSetCitezenshipForDalbeDex defaults to true and isPayedForDalbeDex defaults to false.
     * isPassportValidated is true only when validationStatusValue is 3.
     */
    private suspend fun mapProfile(profile: ProfileResponseEntity): MyProfileEntity {
        val badges = mapBadges(profile.user.badges)
        return MyProfileEntity(
            userId = profile.user.id,
            age = getUserAge(profile.user),
            registrationDateTimestamp = DateTimeUtils2.parseDigitsToLong(profile.user.regDate) ?: 0L,
            createdTasksCount = profile.pride?.tasks ?: 0L,
            completedTasksCount = profile.pride?.jobsFinished ?: 0L,
            isPassportValidated = isPendingStatus(profile.user.validationStatusValue),
            documentsStatus = mapDocumentsStatus(badges, profile.dalbeDexInfo?.statusCode),
            rejectReasonForDalbeDex = profile.dalbeDexInfo?.rejectReasonForDalbeDex ?: "",
            isPayedForDalbeDex = profile.dalbeDexInfo?.isPayedForDalbeDex == true,
            needSetCitezenshipForDalbeDex = profile.dalbeDexInfo?.needSetCitezenshipForDalbeDex ?: true,
            badges = badges,
            reviewsScore = mapReviews(profile.user.reviews),
            categoriesRating = mapDiscounts(profile.ratingInCategories),
            contacts = mapContacts(profile.verifiedContacts)
        )
    }

    /**
     * Counts full years in the device's default time zone: it subtracts the years and then takes
     * one off if this year's birthday is still ahead. For example, a year difference of 34 with
     * birth month 9 and current month 6 gives 33. A birthday stamp in the future gives zero or a
     * negative age.
     */
    private fun calculateAge(birthdayTimestamp: Long): Int {
        val today = Calendar.getInstance()
        val birthDate = Calendar.getInstance()
        birthDate.timeInMillis = birthdayTimestamp

        var age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
        if (birthDate.get(Calendar.MONTH) > today.get(Calendar.MONTH)
            || (birthDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && birthDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }
        return age
    }

    /**
     * Returns null instead of 0 when the stamp is null or does not parse, so the age stays
     * unknown.
     */
    private fun getAgeFromServerStamp(serverStamp: String?): Int? {
        val birthdayMillis = DateTimeUtils2.parseDigitsToLong(serverStamp) ?: return null
        return calculateAge(birthdayMillis)
    }

    /**
     * The mapping is one to one, and the when has no else branch, so a new network enum value
     * stops compilation here until it is mapped.
     */
    private fun mapBadgePosition(position: BadgeEntity.BadgePosition) = when (position) {
        BadgeEntity.BadgePosition.USUAL -> MyProfileEntity.BadgePosition.USUAL
        BadgeEntity.BadgePosition.SPECIAL -> MyProfileEntity.BadgePosition.SPECIAL
    }

    /**
     * Only the VALIDATED code is recognised. Any other code maps to UNKNOWN, but the badge still
     * stays in the list.
     */
    private fun mapBadgeType(code: String) = when (code) {
        BadgeCode.VALIDATED.code -> MyProfileEntity.BadgeType.VALIDATED
        else -> MyProfileEntity.BadgeType.UNKNOWN
    }

    // A validated badge takes precedence over the server status code
    private fun mapDocumentsStatus(badges: List<MyProfileEntity.Badge>, statusCode: Int?): DocumentsStatus {
        // The return inside forEach leaves mapDocumentsStatus itself, because the lambda is
        // inlined.
        badges.forEach {
            if (it.type == MyProfileEntity.BadgeType.VALIDATED) return DocumentsStatus.VALIDATED
        }
        // Codes 3 and 5, null and any unlisted value all give UNKNOWN. For example, no validated
        // badge and code 4 gives IN_PROGRESS.
        return when (statusCode) {
            1 -> DocumentsStatus.VALIDATED
            2 -> DocumentsStatus.REJECTED
            4 -> DocumentsStatus.IN_PROGRESS
            6 -> DocumentsStatus.NOT_PERMITTED
            7 -> DocumentsStatus.CAN_VALIDATE
            8 -> DocumentsStatus.REJECTED_FINAL
            else -> DocumentsStatus.UNKNOWN
        }
    }

    /**
     * Only code 3 counts, and the result feeds isPassportValidated.
     */
    private fun isPendingStatus(statusCode: Int) = statusCode == 3

    /**
     * A null list becomes empty. The server's badge order is kept, and each badge URL is built
     * from the badge code.
     */
    private fun mapBadges(badges: List<BadgeEntity>?) = badges?.map {
        MyProfileEntity.Badge(
            type = mapBadgeType(it.code),
            url = urlResolver.badgeUrl(it.code),
            title = it.title,
            position = mapBadgePosition(it.position),
            text = it.data,
        )
    } ?: emptyList()

    /**
     * A null reviews object, or any null field in it, becomes a zero count or a 0.0 rating, so a
     * missing value looks the same as a real zero.
     */
    private fun mapReviews(reviews: ReviewsEntity?) = MyProfileEntity.ReviewsScore(
        reviewsCount = reviews?.summaryReviews ?: 0,
        positiveReviewsCount = reviews?.positiveReviews ?: 0,
        negativeReviewsCount = reviews?.negativeReviews ?: 0,
        averageRating = reviews?.averageScore ?: 0.0,
        qualityRating = reviews?.qualityScore ?: 0.0,
        politenessRating = reviews?.politenessScore ?: 0.0,
        priceRating = reviews?.priceScore ?: 0.0,
        punctualityRating = reviews?.punctualityScore ?: 0.0,
        adequacyRating = reviews?.adequacyScore ?: 0.0,
    )

    /**
     * Suspends for the feature check. With the flag on, the server age is used as it is. Otherwise
     * the age is computed from the birthday stamp, and it is null if that stamp is missing or does
     * not parse.
     */
    private suspend fun getUserAge(user: UserEntity) =
        if (featuringManager.isFeatureEnabled(FeatureType.SHOW_AGE_INSTEAD_BIRTHDAY)) {
            user.age
        } else {
            getAgeFromServerStamp(user.birthday)
        }

    /**
     * Each map entry becomes one rating, and the map key becomes categoryId. A null map gives an
     * empty list, a null isVirtualCategory counts as false, and the list follows the map's
     * iteration order.
     */
    private fun mapDiscounts(data: Map<Long, RatingInCategoryEntity>?) = data?.entries?.map {
        val id = it.key
        MyProfileEntity.RatingInCategory(
            categoryId = id,
            position = it.value.position,
            positionInUserCity = it.value.positionInUserCity,
            successSolutions = it.value.successSolutions,
            isVirtualCategory = it.value.isVirtualCategory == true
        )
    } ?: emptyList()

    /**
     * Contacts are added in a fixed order: phone, email, then the social accounts. Email is always
     * added, and every other contact is added only when it is non-null. Facebook also needs
     * SOCIAL_FACEBOOK_ENABLED, which is checked only when a Facebook contact is present.
     */
    private suspend fun mapContacts(contacts: VerifiedContactsEntity): MutableList<MyProfileEntity.Contact> {
        val result = mutableListOf<MyProfileEntity.Contact>()
        contacts.phone?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.PHONE, it))
        }
        result.add(createContact(MyProfileEntity.Contact.Type.EMAIL, contacts.email))
        contacts.vk?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.VK, it))
        }
        contacts.facebook?.let {
            if (featuringManager.isFeatureEnabled(FeatureType.SOCIAL_FACEBOOK_ENABLED)) {
                result.add(createContact(MyProfileEntity.Contact.Type.FB, it))
            }
        }
        contacts.twitter?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.TWITTER, it))
        }
        contacts.google?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.GOOGLE, it))
        }
        contacts.mailRu?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.MAIL_RU, it))
        }
        contacts.odnoklassniki?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.OK, it))
        }
        contacts.apple?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.APPLE_ID, it))
        }
        contacts.huawei?.let {
            result.add(createContact(MyProfileEntity.Contact.Type.HUAWEI_ID, it))
        }

        return result
    }

    /**
     * A contact counts as verified only when result is exactly true, so null and false both give
     * false.
     */
    private fun createContact(type: MyProfileEntity.Contact.Type, contact: VerifiedContactEntity) =
        MyProfileEntity.Contact(type, contact.result == true)
}
