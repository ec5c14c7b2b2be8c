package com.zalmefen.verificationSimplifiedImpl.main.interactors

import bp.SubcategoryGroup
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import org.threeten.bp.ZonedDateTime
import ug0.VerificationRepository

class GetVerification(private val repository: VerificationRepository,
                      private val dataLocker: DataLocker) {

    /**
     * The lock is held across the suspending repository call.
     */
    suspend fun execute(): Result {
        // Loads the verification while holding the data lock; the lock is released on every path
        val verification = with(dataLocker) {
            // Inside with, this is the DataLocker, so every log entry is tagged with the locker
            // rather than with this interactor.
            DataLockLogger.log(this, "DataLocker, before lock", "DataStore")
            try {
                lock()
                DataLockLogger.log(this, "DataLocker, before block", "DataStore")
                // also logs only on success; if getVerification throws, "after block" is skipped,
                // and the finally block still logs and unlocks before the exception propagates.
                repository.getVerification().also {
                    DataLockLogger.log(this, "DataLocker, after block", "DataStore")
                }
            } finally {
                DataLockLogger.log(this, "DataLocker, before unlock", "DataStore")
                unlock()
                DataLockLogger.log(this, "DataLocker, after unlock", "DataStore")
            }
        }

        // Result is built after unlock, so this mapping runs outside the lock and reads only the
        // verification value already loaded.
        return Result(
            cityInfo = Result.CityInfo(
                cityId = verification.city().id,
                cityName = verification.city().name,
                cityError = verification.city().error
            ),
            firstNameInfo = Result.NameInfo(
                name = verification.firstName().name,
                nameError = verification.firstName().error
            ),
            lastNameInfo = Result.NameInfo(
                name = verification.lastName().name,
                nameError = verification.lastName().error
            ),
            birthdayInfo = Result.BirthdayInfo(
                birthday = verification.birthday().birthday,
                birthdayError = verification.birthday().error
            ),
            emailInfo = Result.EmailInfo(
                email = verification.email().email,
                emailError = verification.email().error
            ),
            phoneInfo = Result.PhoneInfo(
                phone = verification.phone().phone,
                phoneError = verification.phone().error
            ),
            categories = verification.categories(),
            selectedSubcategoriesIds = verification.selectedSubcategoriesIds(),
            avatarUrl = verification.avatarUrl()
        )
    }

    /**
     * Flattens the repository's verification into separate value and error pairs per field.
     */
    data class Result(val cityInfo: CityInfo,
                      val firstNameInfo: NameInfo,
                      val lastNameInfo: NameInfo,
                      val birthdayInfo: BirthdayInfo,
                      val emailInfo: EmailInfo,
                      val phoneInfo: PhoneInfo,
                      val categories: List<SubcategoryGroup>,
                      val selectedSubcategoriesIds: Set<Long>,
                      val avatarUrl: String?) {

        data class CityInfo(val cityId: Long?, val cityName: String, val cityError: String?)

        data class NameInfo(val name: String, val nameError: String?)

        data class BirthdayInfo(val birthday: ZonedDateTime?, val birthdayError: String?)

        data class EmailInfo(val email: String, val emailError: String?)

        data class PhoneInfo(val phone: String, val phoneError: String?)
    }
}
