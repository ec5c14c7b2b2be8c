/*
 * Reads the stored initial info for a task draft while holding the shared data locker, and maps it
 * to a draft state. The result is a flexible-form draft carrying the form, category and
 * subcategory ids, or an empty draft when nothing is stored. Unlock runs in finally, so it is
 * called whether the read returns or throws.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import task.wizard.entity.IxsaRaInitInfoRepository

class GetTaskDraft(
    private val dataLocker: DataLocker,
    private val ixsaRaInitInfoRepository: IxsaRaInitInfoRepository
) {

    suspend operator fun invoke(): TaskDraftState {
        // The draft is read and mapped while the data lock is held
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            val data = ixsaRaInitInfoRepository.get()
            // A null from the repository is the only case that yields EmptyDraft.
            return if (data != null) {
                TaskDraftState.FlexibleFormDraft(
                    formId = data.formId,
                    categoryId = data.categoryId,
                    subcategoryId = data.subcategoryId
                )
            } else {
                TaskDraftState.EmptyDraft
            }
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class TaskDraftState {

        data object EmptyDraft : TaskDraftState() {
            /**
             * Overridden so that logs and debug output show just the word Empty for this state.
             */
            override fun toString(): String {
                return "Empty"
            }
        }

        data class FlexibleFormDraft(
            val formId: String,
            val categoryId: Long,
            val subcategoryId: Long
        ) : TaskDraftState()

    }

}
