/*
 * Holds a user profile as immutable data classes, one nested class per group of related fields, so
 * callers read values such as profile.balance.money instead of a flat record. Every field is a
 * val, so changing a value means building a new instance with copy(), and a nested group has to be
 * copied on its own before it is put back. Nullable fields mark values that may be absent, such as
 * sex, birthday, age, the city's ids and the whole pride block.
 */
package app.profile

import com.zalmefen.types.DalbeDexStatus
import com.zalmefen.types.DalbeDexStatusType
import com.zalmefen.types.Sex
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.types.VerificationState
import org.threeten.bp.ZonedDateTime

data class CurrentProfileEntity(
  val id: Long,
  val personalInfo: PersonalInfo,
  val city: City,
  val avatar: Avatar,
  val verification: Verification,
  val dalbeDex: DalbeDex,
  val businessStatus: BusinessStatus,
  val balance: Balance,
  val mailOptions: MailOptions,
  val verifiedContacts: VerifiedContacts,
  val executorAbout: String,
  val aboutVideoId: String?,
  val inviteReferralUrl: String?,
  val pride: Pride?,
  val user: User
) {
  /**
   * The account's role: isExecutor is the server's master flag (the user works as an executor).
   */
  data class User(val isExecutor: Boolean)

  data class PersonalInfo(
    val firstName: String,
    val lastName: String,
    val sex: Sex?,
    val birthday: String?,
    val age: Int?,
    val phone: Phone,
    val email: String,
    val workExperience: Int?
  ) {
    /**
     * Keeps the stored number and its international form side by side; isActivated is a separate
     * flag, not derived from either string.
     */
    data class Phone(
      val value: String,
      val internationalFormat: String,
      val isActivated: Boolean
    )
  }

  /**
   * Every field is nullable, so a profile may have no city at all; taskCityId is a second
   * identifier held apart from id.
   */
  data class City(
    val id: Long?,
    val name: String?,
    val location: Location?,
    val taskCityId: Long?
  ) {
    /**
     * Coordinates are plain doubles, with no range check on latitude or longitude here.
     */
    data class Location(
      val latitude: Double,
      val longitude: Double
    )
  }

  data class Avatar(
    val id: Long,
    val isPreset: Boolean
  )

  /**
   * lastVerificationOnDate keeps its time zone through ZonedDateTime and is null when no date is
   * present.
   */
  data class Verification(
    val isVerified: Boolean,
    val verificationState: VerificationState?,
    val canBeVerified: Boolean,
    val lastVerificationOnDate: ZonedDateTime?
  )

  data class DalbeDex(
    val status: DalbeDexStatus,
    val statusType: DalbeDexStatusType,
    val userStatus: UserValidationStatus,
    val canValidateDocuments: Boolean
  )

  data class BusinessStatus(
    val isBusinessExecutor: Boolean,
    val isPendingSelfEmployed: Boolean,
    val isBusinessAuthor: Boolean
  )

  /**
   * Both amounts are whole Ints, and no unit or currency is stored with money.
   */
  data class Balance(val money: Int, val coupons: Int)

  /**
   * notificationsTypes is a single Int, unlike the list of Long subcategory ids beside it.
   */
  data class MailOptions(
    val subcategories: List<Long>,
    val notificationsTypes: Int
  )

  data class VerifiedContacts(val isEmailVerified: Boolean)

  /**
   * Each counter is a nullable Long, so a missing count stays distinct from zero.
   */
  data class Pride(
    val tasks: Long?,
    val jobsFinished: Long?,
    val drafts: Long?,
    val friends: Long?
  )
}
