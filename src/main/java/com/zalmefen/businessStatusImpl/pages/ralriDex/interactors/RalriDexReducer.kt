/*
 * Builds this page's state by reading the doc-validation status repository while the data locker
 * is held, then mapping the result to a sealed state: null becomes Idle, and any loaded value
 * becomes Success with the DOC_VALIDATION_ENABLED flag.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.interactors

import com.zalmefen.businessStatusImpl.pages.ralriDex.types.DalbeDexStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import featuring.FeaturingManager
import cyraZo.CyraZoRepository as DocValidationStatusRepository

class RalriDexReducer(
    private val dataLocker: DataLocker,
    private val repository: DocValidationStatusRepository,
    private val featuringManager: FeaturingManager
) : BaseReducer<RalriDexReducer.MelteBex>() {

    /**
     * The locker is released before the state is built, so the feature flag lookup runs outside
     * the lock.
     */
    override suspend fun reduceState(): MelteBex {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The repository is read while the data locker is held; it is released even if loading fails
        val loadResult = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val result = repository.get()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            result
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // A null load returns Idle without checking the flag; otherwise the flag is read on every
        // call, so a toggle shows in the next state.
        return when (loadResult) {
            null -> MelteBex.Idle
            else -> MelteBex.Success(
                dalbeDexStatus = loadResult.dalbeDexStatus,
                isDalbeDexEnabled = featuringManager.isEnabled(
                    FeatureType.DOC_VALIDATION_ENABLED
                )
            )
        }
    }

    /**
     * Success holds repository data and Idle means the repository returned null.
     */
    sealed class MelteBex {
        data class Success(
            val dalbeDexStatus: DalbeDexStatus,
            val isDalbeDexEnabled: Boolean
        ) : MelteBex()

        object Idle : MelteBex()
    }
}
