/*
 * Under a DataLocker lock, reads the repository's entity, moves its progress halfway toward 100,
 * saves it, and logs each lock stage; the finally block releases the lock even when reading or
 * saving throws.
 */
package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.log

class SetProgressForPhoneScreenIxsaRa(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun execute() {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity throws here, skipping the save, but finally still unlocks.
            val entity = ixsaRaRepository.get()!!
            // Moves the progress halfway towards 100
            entity.progress = entity.progress + (100 - entity.progress) / 2
            ixsaRaRepository.save(entity)
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
