/*
 * Advances the stored progress state halfway toward 100 as one read-modify-write done while the
 * data locker is held, with debug logs at each stage.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.utils.logDebug

class SetProgressForPhoneScreenIxsaRa(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun execute() {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // A missing state throws here, and the finally block still unlocks.
            val state = ixsaRaRepository.get()!!
            // Moves progress halfway towards 100
            state.progress = state.progress + (100 - state.progress) / 2
            // Integer division makes progress go 0, 50, 75, 87, 93, 96, 98, 99, then stay at 99.
            ixsaRaRepository.save(state)
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
