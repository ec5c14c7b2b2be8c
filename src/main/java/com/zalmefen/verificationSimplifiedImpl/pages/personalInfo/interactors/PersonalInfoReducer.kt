package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.PersonalInfoReducer.PersonalInfoResult
import org.threeten.bp.ZonedDateTime
import verification.VerificationRepository

class PersonalInfoReducer(
    private val verificationRepository: VerificationRepository,
    private val dataLocker: DataLocker,
) : BaseReducer<PersonalInfoResult>() {

    /**
     * Every field has a nullable error alongside it, and birthday itself may also be null.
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
        // Each log marks one step around the lock, so the last line logged shows which step did
        // not finish.
        DataLockLogger.log(dataLocker, "DataLocker, before lock", loggerTag = "DataStore")
        // The locker is released even when locking or loading fails.
        val result = try {
            dataLocker
                .lock()
                .also { DataLockLogger.log(dataLocker, "DataLocker, before block", loggerTag = "DataStore") }
                .run {
                    // Only the repository read runs while the locker is held; the value of lock()
                    // serves just as the receiver, and run returns the repository's result.
                    verificationRepository.getPersonalInfo()
                }
                .also { DataLockLogger.log(dataLocker, "DataLocker, after block", loggerTag = "DataStore") }
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", loggerTag = "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", loggerTag = "DataStore")
        }

        // The fields are copied out after unlock, so these accessors run without the lock.
        return PersonalInfoResult(
            cityName = result.city().name(),
            cityError = result.city().error(),
            firstName = result.firstName().value(),
            firstNameError = result.firstName().error(),
            lastName = result.lastName().value(),
            lastNameError = result.lastName().error(),
            birthday = result.birthday().value(),
            birthdayError = result.birthday().error(),
        )
    }
}
