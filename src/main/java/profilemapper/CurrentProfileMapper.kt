/*
 * Turns the server's ProfileResponseEntity into the CurrentProfileEntity the app stores. map reads
 * the nested response once and fills each section. Where a default is given, missing text becomes
 * empty, counts become zero and flags become false. The document status comes from a separate
 * decision helper, and the verification date comes from a parser that reports failures instead of
 * throwing.
 */
package profilemapper

import analytics.CrashAnalytics
import app.chat.avatar.DalbeDexInfo
import app.chat.avatar.ProfileResponseEntity
import app.profile.CurrentProfileEntity
import com.zalmefen.types.DalbeDexStatus
import com.zalmefen.types.DalbeDexStatusType
import com.zalmefen.types.UserValidationStatus
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException

/**
 * Maps the server's profile answer to the signed-in user's profile the app keeps. A verification
 * date the server sends in a form that does not parse is reported to [crashAnalytics] and left out.
 */
class CurrentProfileMapper(
    private val crashAnalytics: CrashAnalytics
) {

    fun map(profile: ProfileResponseEntity): CurrentProfileEntity {
        val user = profile.user
        val phone = user.phone
        val location = user.cityLocation
        val dalbeDexInfo = profile.dalbeDexInfo
        // With no document info, the UNKNOWN type's own code is looked up. The single statusType
        // feeds both the status decision and the stored type.
        val statusType = DalbeDexStatusType.fromCode(dalbeDexInfo?.statusCode ?: DalbeDexStatusType.UNKNOWN.code)
        // The phone value prefers the E.164 form, then the plain number, then an empty string. The
        // email-verified and executor flags are true only for an explicit true, so null counts as
        // false. Any nonzero self-employed state counts as pending, and a missing state is treated
        // as 0, so it is not pending.
        return CurrentProfileEntity(
            id = user.id,
            personalInfo = CurrentProfileEntity.PersonalInfo(
                firstName = user.firstName.orEmpty(),
                lastName = user.lastName.orEmpty(),
                sex = user.sex,
                birthday = user.birthday,
                age = user.age,
                phone = CurrentProfileEntity.PersonalInfo.Phone(
                    value = phone?.phoneE164 ?: phone?.phoneNumber.orEmpty(),
                    internationalFormat = phone?.internationalFormat.orEmpty(),
                    isActivated = phone?.activated ?: false
                ),
                email = user.email.orEmpty(),
                workExperience = user.workExperience
            ),
            city = CurrentProfileEntity.City(
                id = user.cityId,
                name = user.cityName,
                location = if (location?.latitude != null && location.longitude != null) {
                    // A location is kept only when both latitude and longitude are present; a
                    // single coordinate on its own gives null.
                    CurrentProfileEntity.City.Location(location.latitude, location.longitude)
                } else {
                    null
                },
                taskCityId = user.taskCity
            ),
            avatar = user.avatar,
            verification = CurrentProfileEntity.Verification(
                isVerified = user.verified,
                verificationState = profile.verificationInfo?.verificationState,
                canBeVerified = profile.verificationInfo?.userCanBeVerified ?: false,
                lastVerificationOnDate = profile.verificationInfo?.lastVerificationOnDate?.let { parseDate(it) }
            ),
            dalbeDex = CurrentProfileEntity.DalbeDex(
                status = dalbeDexStatus(dalbeDexInfo, statusType),
                statusType = statusType,
                userStatus = UserValidationStatus.fromValue(user.validationStatusValue),
                canValidateDocuments = dalbeDexInfo?.let { it.isSystemEnabled && it.isEnabledForUserCitizenship } ?: false
            ),
            businessStatus = CurrentProfileEntity.BusinessStatus(
                isBusinessExecutor = user.isBusinessExecutor,
                isPendingSelfEmployed = (profile.legalEntities?.selfEmployedState ?: 0) != 0,
                isBusinessAuthor = user.isBusinessAuthor
            ),
            balance = CurrentProfileEntity.Balance(
                money = profile.balance?.money?.amount ?: 0,
                coupons = profile.balance?.coupons?.amount ?: 0
            ),
            mailOptions = CurrentProfileEntity.MailOptions(
                subcategories = profile.mailOptions?.subcategories.orEmpty(),
                notificationsTypes = profile.mailOptions?.notificationsTypes ?: 0
            ),
            verifiedContacts = CurrentProfileEntity.VerifiedContacts(
                isEmailVerified = profile.verifiedContacts.email.result == true
            ),
            executorAbout = user.executorAbout.orEmpty(),
            aboutVideoId = user.executorAboutVideoId,
            inviteReferralUrl = profile.inviteReferralUrl,
            pride = profile.pride?.let {
                // Pride stays null when the response has none, rather than getting zero counts.
                CurrentProfileEntity.Pride(it.tasks, it.jobsFinished, it.drafts, it.friends)
            },
            user = CurrentProfileEntity.User(isExecutor = user.isMaster == true)
        )
    }

    // The documents can be sent only where the system is on for the user's citizenship; a
    // validated or pending check keeps its status, a rejection its reason.
    private fun dalbeDexStatus(info: DalbeDexInfo?, statusType: DalbeDexStatusType): DalbeDexStatus = when {
        // The checks run top to bottom, so a finished or ongoing check wins over the permission
        // flags. For example, a VALIDATED type stays VALIDATED even when the system is off for the
        // user's citizenship.
        info == null -> DalbeDexStatus.UNKNOWN
        statusType == DalbeDexStatusType.VALIDATED -> DalbeDexStatus.VALIDATED
        statusType == DalbeDexStatusType.IN_PROGRESS -> DalbeDexStatus.IN_PROGRESS
        !info.isSystemEnabled || !info.isEnabledForUserCitizenship -> DalbeDexStatus.NOT_PERMITTED
        // This is reached only when documents are permitted, so a reject reason while the system
        // is disabled still yields NOT_PERMITTED.
        info.rejectReasonForDalbeDex != null -> DalbeDexStatus.REJECTED
        else -> DalbeDexStatus.CAN_BE_VALIDATED
    }

    /**
     * ZonedDateTime.parse uses the ISO zoned format, so the string needs a date, a time and an
     * offset. Only DateTimeParseException is caught, and null never reaches here because the
     * caller goes through let.
     */
    private fun parseDate(value: String): ZonedDateTime? = try {
        ZonedDateTime.parse(value)
    } catch (e: DateTimeParseException) {
        crashAnalytics.onError(e)
        null
    }
}
