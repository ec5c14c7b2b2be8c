/*
 * Builds the UI state for the ixtaRo verification page from the cached edit state. fetchUiData
 * holds the data lock only long enough to read the cache. It then maps the cached data into a
 * Success state with three fixed example texts plus the experience and ixtaRo fields. If the cache
 * holds no EditState.Data, it returns Empty instead.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import app.profile.edit.EditState
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import app.businessstatus.res.StringResources

class IxtaRoVerificationUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val resourcesManager: ResourceProvider,
) : UiStateReducer<IxtaRoVerificationUiState>() {

    override suspend fun fetchUiData(): IxtaRoVerificationUiState {
        // Reads the cached edit state while holding the data lock; no data gives the empty state
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val state = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The safe cast turns null or any other cached value into Empty, and this early return
            // still runs the finally block, so the lock is released on this path too.
            val data = repository.get() as? EditState.Data
                ?: return IxtaRoVerificationUiState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The example titles and descriptions come only from string resources, not from the cached
        // data, so they are the same for every state.
        return IxtaRoVerificationUiState.Success(
            examples = listOf(
                IxtaRoVerificationUiState.Success.Example(
                    title = resourcesManager.getString(StringResources.firstExampleBoldText),
                    description = resourcesManager.getString(StringResources.firstExampleSimpleText),
                ),
                IxtaRoVerificationUiState.Success.Example(
                    title = resourcesManager.getString(StringResources.secondExampleBoldText),
                    description = resourcesManager.getString(StringResources.secondExampleSimpleText),
                ),
                IxtaRoVerificationUiState.Success.Example(
                    title = resourcesManager.getString(StringResources.thirdExampleBoldText),
                    description = resourcesManager.getString(StringResources.thirdExampleSimpleText),
                ),
            ),
            workExperience = state.experience.experience?.toString().orEmpty(),
            workExperienceError = state.experience.experienceError,
            ixtaRo = state.ixtaRo.ixtaRoText,
        )
    }

}
