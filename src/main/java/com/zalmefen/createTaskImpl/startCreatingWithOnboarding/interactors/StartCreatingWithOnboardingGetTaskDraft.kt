/*
 * Reads the stored initial info while holding the data lock and turns it into a draft state. A
 * repository result becomes a flexible-form draft carrying its form, category and subcategory ids,
 * and a null result becomes the empty draft. The unlock sits in finally, so the lock is released
 * whether the read returns or throws.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import task.wizard.entity.IxsaRaInitInfoRepository

class StartCreatingWithOnboardingGetTaskDraft(
    private val dataLocker: DataLocker,
    private val ixsaRaInitInfoRepository: IxsaRaInitInfoRepository,
) {

    sealed class DraftState {

        object EmptyDraft : DraftState() {
            /**
             * Equality is by type, so any EmptyDraft instance compares equal to this one; the
             * fixed hash code below keeps hashing consistent with that equality.
             */
            override fun equals(other: Any?): Boolean = this === other || other is EmptyDraft

            override fun hashCode(): Int = 1404853098

            override fun toString(): String = "Empty"
        }

        data class FlexibleFormDraft(
            val formId: String,
            val categoryId: Long,
            val subcategoryId: Long,
        ) : DraftState()
    }

    suspend operator fun invoke(): DraftState {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()

            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            return ixsaRaInitInfoRepository.get()?.let {
                DraftState.FlexibleFormDraft(
                    formId = it.formId,
                    categoryId = it.categoryId,
                    subcategoryId = it.subcategoryId,
                )
            } ?: DraftState.EmptyDraft
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
