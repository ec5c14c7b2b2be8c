/*
 * Checks the cached personal-info edit state for a city, a first name, a last name and a birthday,
 * and writes a message for each failing field back into that same state. It takes the DataLocker
 * lock, reads the state as EditState.Data, computes the field errors, updates the repository and
 * then unlocks. The result is Valid or Invalid, carrying the same messages.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.profile.edit.EditState
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import java.util.regex.Pattern

class ValidatePersonalInfo(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val resourcesManager: ResourceProvider
) {

    suspend fun execute(): ValidationResult {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // This catch unlocks only on failure. On success the lock stays held into the second try,
        // whose finally releases it, so each path unlocks once.
        val data = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // If the cached state is not EditState.Data, the cast throws ClassCastException. The
            // exception is rethrown after the unlock.
            val state = repository.get() as EditState.Data
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            state
        } catch (e: Throwable) {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
            throw e
        }

        // Set whenever any of the four fields gets a message. The returned result depends only on
        // this flag.
        var hasError = false
        var cityError: String? = null
        var firstNameError: String? = null
        var lastNameError: String? = null
        var birthdayError: String? = null
        try {


        when {
            data.cityInfo.cityId == null -> {
                cityError = resourcesManager.getString(StringResources.cityRequired)
                hasError = true
            }
        }

        when {
            // The when takes only the first matching branch, so a blank or whitespace-only name
            // reports "required" rather than invalid characters.
            data.firstNameInfo.name.isBlank() -> {
                firstNameError = resourcesManager.getString(StringResources.firstNameRequired)
                hasError = true
            }

            // find() succeeds on any single forbidden character anywhere in the name. For example,
            // Latin "Ivan" fails, while "Иван-Петров" passes.
            forbiddenCharsPattern.matcher(data.firstNameInfo.name).find() -> {
                firstNameError = resourcesManager.getString(StringResources.invalidCharacters)
                hasError = true
            }
        }
        when {
            data.lastNameInfo.name.isBlank() -> {
                lastNameError = resourcesManager.getString(StringResources.lastNameRequired)
                hasError = true
            }

            forbiddenCharsPattern.matcher(data.lastNameInfo.name).find() -> {
                lastNameError = resourcesManager.getString(StringResources.invalidCharacters)
                hasError = true
            }
        }
        when {
            data.birthdayInfo.birthday == null -> {
                birthdayError = resourcesManager.getString(StringResources.birthdayRequired)
                hasError = true
            }

            // Reached only with a non-null birthday, so the elvis default never applies here.
            data.birthdayInfo.birthday?.isUnderage() ?: false -> {
                birthdayError = resourcesManager.getString(StringResources.ageRestriction)
                hasError = true
            }
        }

        // The lock is held from the read through this write, so the errors are written onto
        // the state they were computed from. All four are written, and a null clears an
        // earlier error.
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                val editData = this as EditState.Data
                editData.cityInfo.cityError = cityError
                editData.firstNameInfo.nameError = firstNameError
                editData.lastNameInfo.nameError = lastNameError
                editData.birthdayInfo.birthdayError = birthdayError
            }
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Invalid carries the messages that were just written into the cache, including nulls for
        // the fields that passed.
        return if (hasError) ValidationResult.Invalid(cityError, firstNameError, lastNameError, birthdayError)
        else ValidationResult.Valid
    }

    // True when the date, at start of day, is later than today minus 18 years.
    private fun ZonedDateTime.isUnderage(): Boolean {
        val limit = ZonedDateTime.now().minusYears(18L).withHour(0).withMinute(0).withSecond(0).withNano(0)
        val date = this.withHour(0).withMinute(0).withSecond(0).withNano(0)

        // A negative day count means the birthday falls after the limit. Someone born one day
        // after the date 18 years ago gives -1 and is underage. Someone born exactly on that date
        // gives 0 and passes.
        return ChronoUnit.DAYS.between(date, limit) < 0
    }

    /**
     * Valid has no data, while Invalid holds one nullable message per checked field.
     */
    sealed class ValidationResult {
        data object Valid : ValidationResult()
        data class Invalid(
            val cityError: String?,
            val firstNameError: String?,
            val lastNameError: String?,
            val birthdayError: String?,
        ) : ValidationResult()
    }

    /**
     * The pattern is compiled once and shared by every instance.
     */
    companion object {
        // Matches any run of characters other than Cyrillic letters, digits, hyphen and space.
        private val forbiddenCharsPattern = Pattern.compile("[^А-Яа-яёЁ0-9\\- ]+")
    }
}
