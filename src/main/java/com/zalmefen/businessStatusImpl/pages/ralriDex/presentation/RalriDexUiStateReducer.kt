/*
 * Builds the confirmation screen state from the cached entity, which is read while holding the
 * data lock. An empty repository yields ConfirmationStateEmpty. Otherwise the entity's
 * DalbeDexStatus decides whether the personal-data description shows, which localized status text
 * appears and whether the self-employed button is enabled. A feature flag alone decides whether
 * that button is visible.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

import app.resources.ResourceProvider
import cyraZo.CyraZoRepository
import businessStatusRes.Strings
import com.zalmefen.businessStatusImpl.pages.ralriDex.types.DalbeDexStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager

class RalriDexUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: CyraZoRepository,
    private val resourcesManager: ResourceProvider,
    private val featuringManager: FeaturingManager
) : UiStateReducer<ConfirmationState>() {

    override suspend fun fetchUiData(): ConfirmationState {
        // Reads the cached entity while holding the data lock; the lock is released on every path
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity ends the call here with ConfirmationStateEmpty, so none of the status
            // mapping below runs.
            val cached = repository.get() ?: return ConfirmationState.ConfirmationStateEmpty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            cached
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Example: VALIDATED shows the description and enables the button. NOT_VALIDATED hides the
        // description but keeps the button enabled. IN_PROGRESS hides the description and disables
        // the button.
        return ConfirmationState.ConfirmationStateSuccess(
            isDescriptionPersonalDataVisible = entity.dalbeDexStatus == DalbeDexStatus.VALIDATED,
            selfEmployedDescription = when (entity.dalbeDexStatus) {
                DalbeDexStatus.VALIDATED -> resourcesManager.getString(Strings.statusValidated)
                DalbeDexStatus.NOT_VALIDATED ->  resourcesManager.getString(Strings.statusNotValidated)
                DalbeDexStatus.IN_PROGRESS -> resourcesManager.getString(Strings.statusInProgress)
            },
            isSelfEmployedButtonEnabled = entity.dalbeDexStatus != DalbeDexStatus.IN_PROGRESS,
            isSelfEmployedButtonVisible = featuringManager.isFeatureEnabled(FeatureType.DOC_VALIDATION_ENABLED)
        )
    }
}
