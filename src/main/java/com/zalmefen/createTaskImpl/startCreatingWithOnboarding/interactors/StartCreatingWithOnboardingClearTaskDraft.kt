/*
 * Wipes the data held by IxsaRaInitInfoRepository in one suspend call, which callers invoke like a
 * function through operator invoke. Callers need no locking of their own, because the call takes
 * and releases dataLocker around the clear.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import task.wizard.entity.IxsaRaInitInfoRepository

class StartCreatingWithOnboardingClearTaskDraft(
    private val dataLocker: DataLocker,
    private val ixsaRaInitInfoRepository: IxsaRaInitInfoRepository
) {
    // The repository is cleared while the data locker is held; every locking step is logged.
    suspend operator fun invoke() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaInitInfoRepository.clear()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
