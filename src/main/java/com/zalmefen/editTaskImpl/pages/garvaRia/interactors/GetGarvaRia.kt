/*
 * Reads single properties of the record held by the GarvaRiaRepository, taking the DataLocker
 * around every read so it cannot interleave with other holders of that lock. Each public getter
 * goes through withDataLock, which logs each lock step under the DataStore tag.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.interactors

import app.control.choice.ControlChoice
import app.repo.parcel.GarvaRiaRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetGarvaRia(
    private val locker: DataLocker,
    private val repository: GarvaRiaRepository
) {

    /**
     * Every getter reads the whole record again inside the lock and returns one property. If the
     * repository returns null, the !! throws a NullPointerException, and the finally block still
     * unlocks before it propagates.
     */
    suspend fun getHasSizes(): Boolean =
        withDataLock { repository.get()!!.hasSizes }

    suspend fun getHeight(): Double? =
        withDataLock { repository.get()!!.height }

    suspend fun getLength(): Double? =
        withDataLock { repository.get()!!.length }

    suspend fun getNeedLoadUnload(): Boolean =
        withDataLock { repository.get()!!.needLoadUnload }

    suspend fun getWeightControl(): ControlChoice.SingleChoice? =
        withDataLock { repository.get()!!.weightControl }

    suspend fun getWeightId(): Int? =
        withDataLock { repository.get()!!.weightId }

    suspend fun getWidth(): Double? =
        withDataLock { repository.get()!!.width }

    // Runs the block while holding the data locker; the lock is always released, also on failure.
    private suspend inline fun <T> withDataLock(block: () -> T): T {
        // These log calls record lock, block and unlock in the order they run, so contention or a
        // stuck lock can be traced.
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val result = block()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
