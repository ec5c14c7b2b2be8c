/*
 * Reads the stored draft from IxsaRaInitInfoRepository while dataLocker is held, and maps it to a
 * DraftResult for the caller.
 */
package com.zalmefen.createTaskImpl.startCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import ixsaRa.IxsaRaInitInfoRepository

internal class GetTaskDraft(
    private val dataLocker: DataLocker,
    private val ixsaRaInitInfoRepository: IxsaRaInitInfoRepository
) {

    suspend operator fun invoke(): DraftResult {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null from get() falls through the elvis to NoDraft; otherwise the draft's three
            // ids are copied into a FlexibleFormDraft.
            val result = ixsaRaInitInfoRepository.get()?.let { draft ->
                DraftResult.FlexibleFormDraft(draft.formId, draft.categoryId, draft.subcategoryId)
            } ?: DraftResult.NoDraft
            return result
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sealed, so a when over DraftResult must handle both FlexibleFormDraft and NoDraft.
     */
    sealed class DraftResult {
        data class FlexibleFormDraft(
            val formId: String,
            val categoryId: Long,
            val subcategoryId: Long
        ) : DraftResult()

        object NoDraft : DraftResult()
    }
}
