/*
 * Builds the profile entity in one expression from the server's profile object, delegating the
 * user part to mapUser and the small repeated shapes to private helpers for money and verified
 * contacts. Nested sections are mapped with ?.let, so each nullable section becomes null, while
 * the ban info, the verified contacts and the user are read directly and always produce an entity.
 * Lists that can be absent, such as rating subcategories, mail subcategories and badges, become
 * empty lists instead of null. Codes for verification state and sex are turned into enum values
 * along the way.
 */
package mapper

import api.dto2.BadgeDto
import api.dto2.UserDTO
import app.chat.avatar.Avatar
import app.chat.avatar.BalanceEntity
import app.chat.avatar.City2
import app.chat.avatar.CityLocation
import app.chat.avatar.DalbeDexInfo
import app.chat.avatar.LegalEntities
import app.chat.avatar.MailOptions
import app.chat.avatar.MoneyEntity
import app.chat.avatar.PhoneEntity
import app.chat.avatar.PrideEntity
import app.chat.avatar.ProfileResponseEntity
import app.chat.avatar.RatingEntity
import app.chat.avatar.RatingInCategoryEntity
import app.chat.avatar.RatingInSubcategoryEntity
import app.chat.avatar.ReviewsEntity
import app.chat.avatar.UserBanInfoEntity
import app.chat.avatar.UserEntity
import app.chat.avatar.VerificationInfoEntity
import app.chat.avatar.VerifiedContactEntity
import app.chat.avatar.VerifiedContactsEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.types.Sex
import com.zalmefen.types.VerificationState
import eb0.MoneyDTO
import eb0.ProfileResponseDTO
import eb0.VerifiedContactDTO

/**
 * Maps a user's profile as the server sends it (users/profile, sign-up, sign-in, saved settings)
 * to the profile entity the screens read. Absent sections stay null.
 */
object ProfileMapper {

    /**
     * map is the public entry; mapUser is public too, so a caller holding only a UserDTO can map
     * the user alone.
     */
    fun map(dto: ProfileResponseDTO): ProfileResponseEntity = ProfileResponseEntity(
        isActual = dto.isActual,
        user = mapUser(dto.user),
        balance = dto.balance?.let {
            // Each of the four money amounts is mapped on its own, so a balance may hold money
            // while its coupons, hold or business customer amounts are null.
            BalanceEntity(
                money = it.money?.let(::mapMoney),
                coupons = it.coupons?.let(::mapMoney),
                hold = it.hold?.let(::mapMoney),
                businessCustomer = it.businessCustomer?.let(::mapMoney)
            )
        },
        pride = dto.pride?.let { PrideEntity(it.tasks, it.jobsFinished, it.drafts, it.friends) },
        enableChat = dto.enableChat,
        userOfferPackState = dto.userOfferPackState,
        ratingInCategories = dto.ratingInCategories?.mapValues { (_, rating) ->
            RatingInCategoryEntity(
                categoryCode = rating.categoryCode,
                recentFail = rating.recentFail,
                position = rating.position,
                positionInUserCity = rating.positionInUserCity,
                successSolutions = rating.successSolutions,
                recentSuccess = rating.recentSuccess,
                isVirtualCategory = rating.isVirtualCategory,
                executorsCount = rating.executorsCount,
                subcategories = rating.subcategories.orEmpty().map {
                    // mapValues keeps the category map's keys as they are; inside each category a
                    // missing subcategory list becomes empty, and each subcategory entry is copied
                    // over field by field.
                    RatingInSubcategoryEntity(
                        subcategoryId = it.subcategoryId,
                        subcategoryName = it.subcategoryName,
                        virtualSubcategory = it.virtualSubcategory,
                        successSolutions = it.successSolutions,
                        failSolutions = it.failSolutions,
                        position = it.position,
                        positionInUserCity = it.positionInUserCity,
                        executorsCount = it.executorsCount
                    )
                }
            )
        },
        verificationInfo = dto.verificationInfo?.let {
            // verificationState is resolved by VerificationState.findByCode from the server's
            // code, and a missing unverification reason becomes an empty string while the two
            // dates are passed on as sent.
            VerificationInfoEntity(
                lastVerificationOnDate = it.lastVerificationOnDate,
                lastVerificationOffDate = it.lastVerificationOffDate,
                verificationState = VerificationState.findByCode(it.verificationState),
                unverificationReason = it.unverificationReason.orEmpty(),
                userCanBeVerified = it.userCanBeVerified
            )
        },
        mailOptions = dto.mailOptions?.let {
            // Only subcategories gets a default of an empty list; categories, notification types
            // and the other options pass through unchanged, null included where the DTO allows it.
            MailOptions(
                subcategories = it.subcategories.orEmpty(),
                categories = it.categories,
                isBrokenEmail = it.isBrokenEmail,
                outerTaskNotification = it.outerTaskNotification,
                amount = it.amount,
                notificationsTypes = it.notificationsTypes,
                notifications = it.notifications,
                mailingEnable = it.mailingEnable
            )
        },
        userBanInfo = UserBanInfoEntity(dto.userBanInfo.banIsActive, dto.userBanInfo.reason),
        verifiedContacts = dto.verifiedContacts.let {
            // email is mapped without a null check, unlike the nine other contacts (phone, vk and
            // the rest), each of which stays null when the server leaves it out.
            VerifiedContactsEntity(
                phone = it.phone?.let(::mapContact),
                email = mapContact(it.email),
                vk = it.vk?.let(::mapContact),
                facebook = it.facebook?.let(::mapContact),
                twitter = it.twitter?.let(::mapContact),
                mailRu = it.mailRu?.let(::mapContact),
                google = it.google?.let(::mapContact),
                odnoklassniki = it.odnoklassniki?.let(::mapContact),
                apple = it.apple?.let(::mapContact),
                huawei = it.huawei?.let(::mapContact)
            )
        },
        legalEntities = dto.legalEntities?.let { LegalEntities(it.selfEmployedState) },
        dalbeDexInfo = dto.dalbeDexInfo?.let {
            // Several fields are renamed on the way: documentsStatus becomes statusCode,
            // rejectReason becomes rejectReasonForDalbeDex, isPayed becomes isPayedForDalbeDex and
            // needSetUserCitizenship becomes needSetCitezenshipForDalbeDex.
            DalbeDexInfo(
                statusCode = it.documentsStatus,
                rejectReasonForDalbeDex = it.rejectReason,
                isSystemEnabled = it.isSystemEnabled,
                needCreateOffer = it.needCreateOffer,
                isPayedForDalbeDex = it.isPayed,
                isEnabledForUserCitizenship = it.isEnabledForUserCitizenship,
                needSetCitezenshipForDalbeDex = it.needSetUserCitizenship,
                price = it.price
            )
        },
        inviteReferralUrl = dto.inviteReferralUrl
    )

    /**
     * Copies the user section mostly one to one; avatar is read without a null check and always
     * yields an Avatar, whereas phone, reviews, rating, city and cityLocation become null when
     * absent, and a missing badge list becomes empty.
     */
    fun mapUser(dto: UserDTO): UserEntity = UserEntity(
        id = dto.id,
        login = dto.login,
        email = dto.email,
        firstName = dto.firstName,
        lastName = dto.lastName,
        patronymic = dto.patronymic,
        avatar = Avatar(id = dto.avatar.avatarId, isPreset = dto.avatar.isPreset),
        isPreset = dto.isPreset,
        avatarId = dto.avatarId,
        verified = dto.verified,
        positiveReviews = dto.positiveReviews,
        negativeReviews = dto.negativeReviews,
        isOnline = dto.isOnline,
        // An unknown sex value stays null rather than failing the whole profile.
        sex = dto.sex?.let { value -> Sex.entries.firstOrNull { it.value == value } },
        validationStatusValue = dto.validationStatusValue,
        documentsStatus = dto.documentsStatus,
        regDate = dto.regDate,
        isMaster = dto.isMaster,
        phone = dto.phone?.let {
            // The phone's five fields are passed by position, so their order must match the
            // parameter order of PhoneEntity's constructor.
            PhoneEntity(it.countryCode, it.phoneNumber, it.phoneE164, it.activated, it.internationalFormat)
        },
        reviews = dto.reviews?.let {
            // summaryScore from the server is stored as averageScore; the other counts and scores
            // keep their names.
            ReviewsEntity(
                positiveReviews = it.positiveReviews,
                negativeReviews = it.negativeReviews,
                summaryReviews = it.summaryReviews,
                averageScore = it.summaryScore,
                qualityScore = it.qualityScore,
                politenessScore = it.politenessScore,
                priceScore = it.priceScore,
                punctualityScore = it.punctualityScore,
                adequacyScore = it.adequacyScore
            )
        },
        rating = dto.rating?.let {
            // Copies all eleven rating fields under the same names; no ranking value is recomputed
            // here.
            RatingEntity(
                positionInCategory = it.positionInCategory,
                recentFail = it.recentFail,
                movement = it.movement,
                executionLevel = it.executionLevel,
                topStatusValue = it.topStatusValue,
                position = it.position,
                successSolutions = it.successSolutions,
                ratingMessage = it.ratingMessage,
                rating = it.rating,
                successLevel = it.successLevel,
                recentSuccess = it.recentSuccess
            )
        },
        taskCity = dto.taskCity,
        birthday = dto.birthday,
        age = dto.age,
        cityId = dto.cityId,
        cityName = dto.cityName,
        executorAbout = dto.executorAbout,
        executorAboutVideoId = dto.executorAboutVideoId,
        badges = dto.badges.orEmpty().map(::mapBadge),
        companyName = dto.companyName,
        isBusinessExecutor = dto.isBusinessExecutor,
        isBusinessAuthor = dto.isBusinessAuthor,
        phoneWasOpened = dto.phoneWasOpened,
        city = dto.city?.let { City2(cityId = it.cityId, shortName = it.cityShort, fullName = it.cityLong) },
        cityLocation = dto.cityLocation?.let { CityLocation(latitude = it.latitude, longitude = it.longitude) },
        citizenshipId = dto.citizenshipId,
        citizenshipCountryEnabled = dto.citizenshipCountryEnabled,
        hideCanceledVerification = dto.hideCanceledVerification,
        workExperience = dto.workExperience
    )

    /**
     * Passes amount, currency id and stringValue by position, so their order must match the
     * parameter order of MoneyEntity's constructor.
     */
    private fun mapMoney(dto: MoneyDTO) = MoneyEntity(dto.amount, dto.currencyId, dto.stringValue)

    /**
     * Only the result field of a verified contact reaches the entity.
     */
    private fun mapContact(dto: VerifiedContactDTO) = VerifiedContactEntity(dto.result)

    /** Position 2 is a special badge; 1 and any other value a usual one. */
    private fun mapBadge(dto: BadgeDto) = BadgeEntity(
        code = dto.code,
        title = dto.title,
        position = if (dto.position == 2) BadgeEntity.BadgePosition.SPECIAL else BadgeEntity.BadgePosition.USUAL,
        data = dto.data
    )
}
