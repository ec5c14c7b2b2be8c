/*
 * Moves the stored entity's progress halfway toward 100 while holding the shared data lock. It
 * reads the entity, writes back the new value, and logs each stage of taking and releasing the
 * lock.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetProgressForPhoneScreenIxsaRa(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository,
) {

    suspend fun execute() {
        val locker = dataLocker
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // If the repository returns null or some other type, the cast throws, and the finally
            // block still releases the lock.
            val entity = repository.get() as IxsaRaEntity
            // Moves the progress halfway towards 100
            val newProgress = entity.progress + (100 - entity.progress) / 2
            // Integer division rounds down: 40 becomes 40 + 60/2 = 70, while 99 becomes 99 + 1/2 =
            // 99, so repeated calls stop short of 100.
            entity.progress = newProgress
            repository.save(entity)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
