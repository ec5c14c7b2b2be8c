/*
 * Builds the verification edit form from three loads and stores the result in the verification
 * cache repository. The loads run in order: current profile, personal info, then categories. If
 * one fails, the later ones are skipped and an error state carrying that network error is saved
 * instead. Every save happens between dataLocker.lock and unlock, and the unlock sits in a finally
 * block so it also runs when saving throws. The returned Result matches the state that was saved.
 */
package com.zalmefen.verificationImpl.main.interactors

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.utils.logDebug
import app.util.DateTimeUtils2 as DateTimeUtils
import errors2.NetworkError
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import profile.GetCurrentProfile
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class LoadVerification(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker,
    private val getCurrentProfile: GetCurrentProfile,
    private val getPersonalInfo: GetPersonalInfo,
    private val serverUrlResolver: ServerUrlResolver,
    private val getCategories: CategoriesLoader
) {

    /**
     * Mirrors what was saved: Success after an EditState.Data save, Error holding the same
     * NetworkError that went into EditState.Error.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Each load is awaited before the next one starts, and a failure returns early through
     * handleError. For example, a failed personal info call means categories are never requested.
     */
    suspend fun execute(): Result {
        val currentProfileDetails = when (val response = getCurrentProfile.execute()) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> response.profile
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> return handleError(response.error)
        }
        // Personal info values take precedence below: its first and last names are used when
        // non-null, otherwise the profile's names are used, and both are trimmed, so null plus "
        // Anna " gives "Anna".
        val personalInfo = when (val response = getPersonalInfo.execute()) {
            is GetPersonalInfo.PersonalInfoResult.Success -> {
                response.entity
            }
            is GetPersonalInfo.PersonalInfoResult.Error -> return handleError(response.networkError)

        }

        // The categories list is stored exactly as loaded, with withFakeCategories set to false;
        // no category or subcategory is preselected in the saved state.
        val allCategories = when (val response = getCategories.load(withFakeCategories = false)){
            is CategoriesLoader.CategoriesResult.Success -> response.categories
            is CategoriesLoader.CategoriesResult.Error -> return handleError(response.networkError)
        }

        // The lock is released in finally, also when locking itself fails.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // The save runs while the lock is held, so no other holder of dataLocker can be
            // partway through its own locked work at the same time.
            repository.save(
                EditState.Data(
                    cityInfo = EditState.Data.CityInfo(
                        cityId = currentProfileDetails.city.id,
                        cityName = currentProfileDetails.city.name ?: "", cityError = null
                    ),
                    firstNameInfo = EditState.Data.NameInfo(
                        name = (personalInfo.details.firstName
                            ?: currentProfileDetails.personalInfo.firstName).trim(), nameError = null
                    ),
                    lastNameInfo = EditState.Data.NameInfo(
                        name = (personalInfo.details.lastName
                            ?: currentProfileDetails.personalInfo.lastName).trim(), nameError = null
                    ),
                    birthdayInfo = EditState.Data.BirthdayInfo(
                        birthdayError = null, birthday = DateTimeUtils.parseDigitsToLong(
                            personalInfo.details.birthday
                        )?.run {
                            // The parsed digits are read as epoch milliseconds and shown in the
                            // device's time zone; if parseDigitsToLong returns null, the birthday
                            // stays null.
                            Instant.ofEpochMilli(toLong()).atZone(ZoneId.systemDefault())
                        }
                    ),
                    emailInfo = personalInfo.details.email?.let {
                        // email and originalEmail start equal, so the form begins unchanged; an
                        // absent email sets both to "".
                        EditState.Data.EmailInfo(
                            email = it,
                            originalEmail = it, emailError = null
                        )
                    } ?: EditState.Data.EmailInfo(email = "", originalEmail = "", emailError = null),
                    phoneInfo = currentProfileDetails.personalInfo.phone.value.ifBlank { "+7" }.let {
                        // A blank number falls back to "+7" for phone only. lastActivatedPhone uses
                        // the raw number, and is "" unless the phone is activated.
                        EditState.Data.PhoneInfo(
                            phone = it, phoneError = null,
                            lastActivatedPhone = if (currentProfileDetails.personalInfo.phone.isActivated)
                                currentProfileDetails.personalInfo.phone.value else ""
                        )
                    },
                    avatarUrl = serverUrlResolver.avatarUrl(
                        currentProfileDetails.avatar.id,
                        currentProfileDetails.avatar.isPreset
                    ),
                    selectedCategory = null,
                    selectedSubcategoriesIds = emptySet(),
                    categories = allCategories,
                    experience = EditState.Data.Experience(
                        experience = currentProfileDetails.personalInfo.workExperience, experienceError = null
                    ),
                    ixtaRo = EditState.Data.IxtaRo(
                        ixtaRoText = "",
                        showError = false
                    )
                )
            )
            // Returning inside try still runs the finally block, so the unlock happens before the
            // caller gets Success.
            return Result.Success
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Saves the error state under the same lock and unlock sequence as execute, then returns the
     * same error to the caller. If save throws, the exception passes through after the unlock, and
     * no Result is returned.
     */
    private suspend fun handleError(networkError: NetworkError): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                EditState.Error(
                    networkError = networkError
                )
            )
            // Reached only when save returns normally.
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result.Error(networkError = networkError)
    }
}
