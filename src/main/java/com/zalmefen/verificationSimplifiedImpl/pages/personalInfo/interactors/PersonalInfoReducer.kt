/*
 * Builds the personal-info page state by reading the cached verification edit data under a
 * DataLocker lock and flattening it into a PersonalInfoResult. reduceState logs each stage, locks,
 * reads the repository, unlocks in a finally block, and only then copies the city, name and
 * birthday values with their error texts.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.PersonalInfoReducer.PersonalInfoResult
import org.threeten.bp.ZonedDateTime
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class PersonalInfoReducer(
    private val verificationRepository: VerificationCacheRepository,
    private val dataLocker: DataLocker,
) : BaseReducer<PersonalInfoResult>() {

    /**
     * Flat copy of the cached form, pairing each value with a nullable error text; birthday itself
     * may also be null.
     */
    data class PersonalInfoResult(
        val cityName: String,
        val cityError: String?,
        val firstName: String,
        val firstNameError: String?,
        val lastName: String,
        val lastNameError: String?,
        val birthday: ZonedDateTime?,
        val birthdayError: String?,
    ) {
        // Printed under the short name "Result".
        override fun toString(): String =
            "Result(cityName=$cityName, cityError=$cityError, firstName=$firstName, " +
                "firstNameError=$firstNameError, lastName=$lastName, lastNameError=$lastNameError, " +
                "birthday=$birthday, birthdayError=$birthdayError)"
    }

    override suspend fun reduceState(): PersonalInfoResult {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", tag = "DataStore")
        // The locker is released even when locking or loading fails.
        val result = try {
            // The receiver of run is not used; the chain keeps the repository read between lock
            // and unlock.
            dataLocker
                .lock()
                .also { DataLockLogger.log(dataLocker, "DataLocker, before block", tag = "DataStore") }
                .run {
                    // If the cache holds any state other than EditState.Data, this cast throws
                    // ClassCastException, which propagates out of reduceState after unlocking.
                    verificationRepository.get() as EditState.Data
                }
                .also { DataLockLogger.log(dataLocker, "DataLocker, after block", tag = "DataStore") }
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", tag = "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", tag = "DataStore")
        }

        // The mapping happens after unlock, so the fields are read without holding the lock.
        return PersonalInfoResult(
            cityName = result.cityInfo.cityName,
            cityError = result.cityInfo.cityError,
            firstName = result.firstNameInfo.name,
            firstNameError = result.firstNameInfo.nameError,
            lastName = result.lastNameInfo.name,
            lastNameError = result.lastNameInfo.nameError,
            birthday = result.birthdayInfo.birthday,
            birthdayError = result.birthdayInfo.birthdayError,
        )
    }
}
