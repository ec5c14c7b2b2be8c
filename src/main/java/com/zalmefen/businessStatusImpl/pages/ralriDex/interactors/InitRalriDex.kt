/*
 * Reads the current profile, maps its dalbeDex status type to a DalbeDexStatus, and saves that
 * status through the repository as a RalriDexEntity while holding the DataLocker lock. If the
 * profile fetch does not succeed, nothing is saved and the lock is never taken.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.interactors

import cyraZo.CyraZoRepository
import businessstatus.confirmation.entity.RalriDexEntity
import com.zalmefen.businessStatusImpl.pages.ralriDex.types.DalbeDexStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.DalbeDexStatusType
import com.zalmefen.utils.logDebug
import profile.GetCurrentProfile
import profile.GetCurrentProfile.ProfileResult

class InitRalriDex(
    private val getCurrentProfile: GetCurrentProfile,
    private val dataLocker: DataLocker,
    private val repository: CyraZoRepository,
) {

    suspend fun execute() {
        // The argument is isCachePreferred, so a cached profile is accepted here.
        val result = getCurrentProfile.execute(true)
        if (result !is ProfileResult.CurrentProfileSuccess) {
            return
        }
        // The when expression covers all three status types with no else branch, and UNKNOWN is
        // stored as NOT_VALIDATED.
        val validationStatus = when (result.profile.dalbeDex.statusType) {
            DalbeDexStatusType.UNKNOWN -> DalbeDexStatus.NOT_VALIDATED
            DalbeDexStatusType.VALIDATED -> DalbeDexStatus.VALIDATED
            DalbeDexStatusType.IN_PROGRESS -> DalbeDexStatus.IN_PROGRESS
        }
        // Saves the status while holding the data lock
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                RalriDexEntity(validationStatus),
            )
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
