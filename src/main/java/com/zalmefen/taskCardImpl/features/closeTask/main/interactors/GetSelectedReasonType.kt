/*
 * Finds the first reason flagged isSelected in the stored close-task info. The repository is read
 * only while dataLocker's lock is held, and debug logs mark each step. The found reason, or null,
 * is returned wrapped in Value.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.interactors

import app.closetask.entity.Reason
import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog

class GetSelectedReasonType(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository
) {
    suspend fun execute(): GetSelectedReasonResult.Value {
        val locker = dataLocker
        locker.debugLog("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.debugLog("DataLocker, before block", "DataStore")
            // Null when the repository holds no info or no reason is flagged; if several are
            // flagged, the first in list order wins.
            val findSelected = repository.get()?.let { info -> info.reasonsEntity.reasons.firstOrNull { it.isSelected } }
            return GetSelectedReasonResult.Value(findSelected)
        } finally {
            // Released on every path, including a failed lock
            locker.debugLog("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debugLog("DataLocker, after unlock", "DataStore")
        }
    }

    sealed class GetSelectedReasonResult {
        /**
         * A null reason means nothing is selected, which CloseTask turns into NoSelectedOption.
         */
        data class Value(val reason: Reason?) : GetSelectedReasonResult()
    }
}
