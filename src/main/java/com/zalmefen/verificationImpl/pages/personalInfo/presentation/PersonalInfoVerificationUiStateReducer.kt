/*
 * Builds the personal-info verification screen state from cached edit data, reading the cache only
 * while holding the shared data lock. It returns Empty when the cache does not hold
 * EditState.Data, and otherwise maps the city, first name, last name and birthday fields, with
 * their errors, into a Success state.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import formatting.DateFormatter
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class PersonalInfoVerificationUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val dateFormatter: DateFormatter,
) : UiStateReducer<PersonalInfoState>() {

    override suspend fun fetchUiData(): PersonalInfoState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Without cached data the state is empty; the lock is still released.
            val cached = repository.get() as? EditState.Data ?: return PersonalInfoState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            cached
        } finally {
            // Unlocking in finally releases the lock even when repository.get() throws.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The mapping runs after unlock, so building the state and formatting the date do not hold
        // the lock.
        return data.let {
            // A null birthday becomes an empty string; otherwise its instant's epoch milliseconds
            // are passed to formatFullDate.
            PersonalInfoState.Success(
                cityName = it.cityInfo.cityName,
                cityError = it.cityInfo.cityError,
                firstName = it.firstNameInfo.name,
                firstNameError = it.firstNameInfo.nameError,
                lastName = it.lastNameInfo.name,
                lastNameError = it.lastNameInfo.nameError,
                birthDay = it.birthdayInfo.birthday?.let { dateTime ->
                    dateFormatter.formatFullDate(dateTime.toInstant().toEpochMilli())
                }.orEmpty(),
                birthDayError = it.birthdayInfo.birthdayError,
            )
        }
    }
}
