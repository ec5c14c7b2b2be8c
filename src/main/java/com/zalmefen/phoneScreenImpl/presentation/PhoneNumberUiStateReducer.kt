/*
 * Builds the screen state by reading the stored phone data from the repository while DataLocker is
 * held, then maps that data to an empty, error or success state. For a success it works out
 * whether the save button shows, and where the request's description text goes: in place of the
 * title or at the bottom.
 */
package com.zalmefen.phoneScreenImpl.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.logDebug
import auth.phone.PhoneAuthResult
import phonenumber.PhoneNumberRepository
import app.resources.ResourceProvider

internal class PhoneNumberUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: PhoneNumberRepository,
    private val request: PhoneNumberRequest,
    private val resourcesManager: ResourceProvider
) : UiStateReducer<ScreenState>() {

    override suspend fun fetchUiData(): ScreenState {
        // Read the stored phone data while holding the data lock
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val result: PhoneAuthResult = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // A null from the repository returns Empty straight from inside the try, and the
            // finally block still runs, so the lock is released on this path too.
            val data = repository.get() ?: return ScreenState.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return when (result) {
            is PhoneAuthResult.NetworkError -> ScreenState.Error(result.networkError)
            is PhoneAuthResult.PhoneAuthSuccess -> {
                // The button shows when the number has at least two characters and is not both
                // equal to the saved number and activated. A one-character number hides it, as
                // does a number equal to an activated saved number. The same number when not yet
                // activated shows it.
                val isSaveButtonVisible = result.phoneNumber.length > 1 &&
                    !(result.phoneNumber == result.savedPhoneNumber && result.isSavedPhoneNumberActivated)

                // The description string is passed to both DescriptionInfo slots; the booleans
                // decide which slot is active. REPLACE_TITLE activates the first slot and hides
                // the title description, BOTTOM activates the second.
                val isTitleDescriptionVisible = request.descriptionLocation != PhoneNumberRequest.Location.REPLACE_TITLE

                ScreenState.Success(
                    isTitleDescriptionVisible,
                    ScreenState.Success.DescriptionInfo(
                        request.descriptionLocation == PhoneNumberRequest.Location.REPLACE_TITLE,
                        resourcesManager.getString(request.phoneDescription)
                    ),
                    ScreenState.Success.DescriptionInfo(
                        request.descriptionLocation == PhoneNumberRequest.Location.BOTTOM,
                        resourcesManager.getString(request.phoneDescription)
                    ),
                    result.phoneNumber, isSaveButtonVisible
                )
            }
        }
    }

}
