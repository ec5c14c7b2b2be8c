/*
 * Reads the cached verification form state and maps it into a Result of per-field values and
 * errors. execute takes the DataLocker, reads VerificationCacheRepository, casts the value to
 * EditState.Data and releases the lock in a finally block, logging each step through
 * DataLockLogger. The Result is then built outside the lock.
 */
package com.zalmefen.verificationSimplifiedImpl.main.interactors

import app.config.CategoryEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import org.threeten.bp.ZonedDateTime
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class GetVerification(private val repository: VerificationCacheRepository,
                      private val dataLocker: DataLocker) {

    suspend fun execute(): Result {
        // Loads the verification while holding the data lock; the lock is released on every path
        val verification = with(dataLocker) {
            DataLockLogger.log(this, "DataLocker, before lock", "DataStore")
            try {
                lock()
                // repository.get() must return EditState.Data here; any other state makes the cast
                // throw ClassCastException, which skips the after-block log, still runs finally to
                // unlock, and propagates out of execute.
                DataLockLogger.log(this, "DataLocker, before block", "DataStore")
                (repository.get() as EditState.Data).also {
                    DataLockLogger.log(this, "DataLocker, after block", "DataStore")
                }
            } finally {
                // finally runs on success and on any exception, so unlock and its two log lines
                // happen either way.
                DataLockLogger.log(this, "DataLocker, before unlock", "DataStore")
                unlock()
                DataLockLogger.log(this, "DataLocker, after unlock", "DataStore")
            }
        }

        // Mapping runs after unlock, so the lock covers only the read; each field is copied into
        // Result's own nested types, while categories, selectedSubcategoriesIds and avatarUrl pass
        // through unchanged.
        return Result(
            cityInfo = Result.CityInfo(
                cityId = verification.cityInfo.cityId,
                cityName = verification.cityInfo.cityName,
                cityError = verification.cityInfo.cityError
            ),
            firstNameInfo = Result.NameInfo(
                name = verification.firstNameInfo.name,
                nameError = verification.firstNameInfo.nameError
            ),
            lastNameInfo = Result.NameInfo(
                name = verification.lastNameInfo.name,
                nameError = verification.lastNameInfo.nameError
            ),
            birthdayInfo = Result.BirthdayInfo(
                birthday = verification.birthdayInfo.birthday,
                birthdayError = verification.birthdayInfo.birthdayError
            ),
            emailInfo = Result.EmailInfo(
                email = verification.emailInfo.email,
                emailError = verification.emailInfo.emailError
            ),
            phoneInfo = Result.PhoneInfo(
                phone = verification.phoneInfo.phone,
                phoneError = verification.phoneInfo.phoneError
            ),
            categories = verification.categories,
            selectedSubcategoriesIds = verification.selectedSubcategoriesIds,
            avatarUrl = verification.avatarUrl
        )
    }

    data class Result(val cityInfo: CityInfo,
                      val firstNameInfo: NameInfo,
                      val lastNameInfo: NameInfo,
                      val birthdayInfo: BirthdayInfo,
                      val emailInfo: EmailInfo,
                      val phoneInfo: PhoneInfo,
                      val categories: List<CategoryEntity>,
                      val selectedSubcategoriesIds: Set<Long>,
                      val avatarUrl: String?) {

        /**
         * cityId is nullable while cityName is not, so a city can carry a name without an id.
         */
        data class CityInfo(val cityId: Long?, val cityName: String, val cityError: String?)

        data class NameInfo(val name: String, val nameError: String?)

        data class BirthdayInfo(val birthday: ZonedDateTime?, val birthdayError: String?)

        data class EmailInfo(val email: String, val emailError: String?)

        data class PhoneInfo(val phone: String, val phoneError: String?)
    }
}
