/*
 * Validates the personal-info form held in the verification cache. Under a DataLocker lock it
 * reads the cached state as EditState.Data, checks the city, first name, last name and birthday,
 * writes each field's message (or null) back into that state, then unlocks. Names must be
 * non-blank and use only А-Я, а-я, ё, Ё, digits, hyphens and spaces. The birthday must be set and
 * at least 18 years back. Callers get Valid when no check failed, otherwise Invalid carrying all
 * four messages.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository
import java.util.regex.Pattern
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class ValidatePersonalInfo(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val resourcesManager: ResourceProvider
) {

    companion object {
        /**
         * The class is negated, so find() reports a name as invalid if it holds even one
         * disallowed character: "Анна" passes, "Anna" fails.
         */
        private val invalidCharsPattern =
            Pattern.compile("[^А-Яа-яёЁ0-9\\- ]+") // ё and Ё lie outside the А-Я and а-я ranges
    }

    /**
     * Both times are cut to midnight in their own zones, so only whole days count. Someone born
     * exactly 18 years ago today gives a difference of 0 and passes; someone born one day later
     * gives -1 and is underage.
     */
    private fun isUnderage(birthday: ZonedDateTime): Boolean {
        val minAgeDate = ZonedDateTime.now()
            .minusYears(18L)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)

        val birthdayForComparing = birthday
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)

        val daysDiff = ChronoUnit.DAYS.between(birthdayForComparing, minAgeDate)

        return daysDiff < 0
    }

    sealed class ValidationResult {

        object Valid : ValidationResult()

        data class Invalid(
            val cityError: String?,
            val firstNameError: String?,
            val lastNameError: String?,
            val birthdayError: String?
        ) : ValidationResult()
    }

    suspend fun execute(): ValidationResult {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is held from the repository read through the error write below, so the errors
        // are written onto the state they were computed from. The `catch` releases it if the read
        // throws.
        val personalInfo = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If the cache holds any state other than EditState.Data, the cast throws, and the
            // catch below unlocks before rethrowing.
            val info = repository.get() as EditState.Data
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            info
        } catch (e: Throwable) {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            throw e
        }

        // Set inside .also by every branch that produces a message; it alone picks the result type
        // at the end.
        var hasErrors = false

        val cityError = if (personalInfo.cityInfo.cityId == null) {
            resourcesManager.getString(StringResources.cityRequired).also { hasErrors = true }
        } else null

        // Blankness is checked first, so an empty name reports "required" rather than invalid
        // characters, and each field gets at most one message.
        val firstNameError = when {
            personalInfo.firstNameInfo.name.isBlank() ->
                resourcesManager.getString(StringResources.firstNameRequired)
                    .also { hasErrors = true }

            invalidCharsPattern.matcher(personalInfo.firstNameInfo.name).find() ->
                resourcesManager.getString(StringResources.invalidCharacters)
                    .also { hasErrors = true }

            else -> null
        }

        val lastNameError = when {
            personalInfo.lastNameInfo.name.isBlank() ->
                resourcesManager.getString(StringResources.lastNameRequired)
                    .also { hasErrors = true }

            invalidCharsPattern.matcher(personalInfo.lastNameInfo.name).find() ->
                resourcesManager.getString(StringResources.invalidCharacters)
                    .also { hasErrors = true }

            else -> null
        }

        val birthdayError = when {
            personalInfo.birthdayInfo.birthday == null ->
                resourcesManager.getString(StringResources.birthdayRequired)
                    .also { hasErrors = true }

            // The non-null assertion cannot fail here because a null birthday already matched the
            // previous branch.
            isUnderage(personalInfo.birthdayInfo.birthday!!) ->
                resourcesManager.getString(StringResources.ageRestriction)
                    .also { hasErrors = true }

            else -> null
        }

        try {
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Every field is assigned, including nulls, so errors left from an earlier run are
            // cleared for fields that now pass.
            repository.update {
                (this as EditState.Data).cityInfo.cityError = cityError
                firstNameInfo.nameError = firstNameError
                lastNameInfo.nameError = lastNameError
                birthdayInfo.birthdayError = birthdayError
            }
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Invalid carries all four messages, with null for the fields that passed, so the caller
        // can show each field's state.
        return when (hasErrors) {
            true -> ValidationResult.Invalid(
                cityError,
                firstNameError,
                lastNameError,
                birthdayError
            )

            false -> ValidationResult.Valid
        }
    }
}
