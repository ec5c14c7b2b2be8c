package com.zalmefen.verificationImpl.main.interactors

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.utils.logDebug
import datetime.DateTimeUtils
import errors.NetworkError
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import profile.GetCurrentProfile
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

/**
 * Loads the profile, personal info and categories, then saves one EditState, either data or error,
 * to the repository.
 */
class LoadVerification(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker,
    private val getCurrentProfile: GetCurrentProfile,
    private val getPersonalInfo: GetPersonalInfo,
    private val serverUrlResolver: ServerUrlResolver,
    private val getCategories: CategoriesLoader
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // The three loads run in sequence. The first failure saves an error state and returns, so
        // later loads are skipped and no data state is saved.
        val currentProfileDetails = when (val response = getCurrentProfile.execute(isSilent = false)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> response.entity
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> return handleError(response.networkError)
        }
        val personalInfo = when (val response = getPersonalInfo.execute()) {
            is GetPersonalInfo.PersonalInfoResult.Success -> {
                response.entity
            }
            is GetPersonalInfo.PersonalInfoResult.Error -> return handleError(response.networkError)

        }

        val allCategories = when (val response = getCategories.load()){
            is CategoriesLoader.CategoriesResult.CategoriesSuccess -> response.categories
            is CategoriesLoader.CategoriesResult.CategoriesFailure -> return handleError(response.networkError)
        }

        // The lock is released in finally, also when locking itself fails.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Names prefer the personal-info values and fall back to the profile ones. Both are
            // trimmed.
            repository.save(
                EditState.Data(
                    city = EditState.Data.CityInfo(
                        currentId = currentProfileDetails.city.id,
                        currentCity = currentProfileDetails.city.name ?: ""
                    ),
                    name = EditState.Data.NameInfo(
                        current = (personalInfo.details.firstName
                            ?: currentProfileDetails.personalInfo.firstName).trim()
                    ),
                    surname = EditState.Data.NameInfo(
                        current = (personalInfo.details.lastName
                            ?: currentProfileDetails.personalInfo.lastName).trim()
                    ),
                    birthday = EditState.Data.BirthdayInfo(
                        date = DateTimeUtils.parseDigitsToLong(
                            personalInfo.details.birthday
                        )?.run {
                            // The birthday digits are read as epoch milliseconds and placed in the
                            // device's current time zone. When parsing yields null, the date stays
                            // null.
                            Instant.ofEpochMilli(toLong()).atZone(ZoneId.systemDefault())
                        }
                    ),
                    email = personalInfo.details.email?.let {
                        // An email that is present is stored as already verified. Without one,
                        // both fields are empty.
                        EditState.Data.EmailInfo(
                            current = it,
                            lastVerified = it
                        )
                    } ?: EditState.Data.EmailInfo(current = "", lastVerified = ""),
                    phone = currentProfileDetails.personalInfo.phone.number.ifBlank { "+7" }.let {
                        // A blank number falls back to "+7" for current only. lastVerified uses
                        // the raw number, and is "" unless the phone is verified.
                        EditState.Data.PhoneInfo(
                            current = it,
                            lastVerified = if (currentProfileDetails.personalInfo.phone.isVerified)
                                currentProfileDetails.personalInfo.phone.number else ""
                        )
                    },
                    selectedAvatarUrl = serverUrlResolver.avatarUrl(
                        currentProfileDetails.avatar.id,
                        currentProfileDetails.avatar.isCustom
                    ),
                    uploadingAvatarInfo = null,
                    subcategories = emptySet(),
                    selectableCategories = allCategories,
                    experience = EditState.Data.Experience(
                        current = currentProfileDetails.personalInfo.experience
                    ),
                    ixtaRo = EditState.Data.IxtaRo(
                        current = "",
                        isSuccessfullyModerated = false
                    )
                )
            )
            // The finally block still unlocks before this result reaches the caller.
            return Result.Success
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Writes the error state under the same dataLocker lock as the success path. It always returns
     * Result.Error carrying the same error.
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
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result.Error(networkError = networkError)
    }
}
