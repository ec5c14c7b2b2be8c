/*
 * Updates one stored entity a field at a time, each change done as a read-modify-write held under
 * a shared lock. Every method runs the same steps: take the DataLocker lock, load the entity from
 * SelroLioRepository, change one field or nested score field, save the whole entity, and release
 * the lock in a finally block. Because the lock is held from the load until after the save, the
 * read and the write happen in one locked span. Debug lines tagged "DataStore" trace each step
 * around the lock.
 */
package com.zalmefen.finishTaskImpl.selroLio.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.utils.logDebug
import brabeNo.SelroLioRepository

/**
 * Both dependencies are injected, and the lock and the repository are shared by all setters, so
 * each setter's get and save stay together under the same lock.
 */
class EditSelroLio(
    private val dataLocker: DataLocker,
    private val selroLioRepository: SelroLioRepository
) {

    suspend fun setAdequacy(adequacy: Int) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            // The lock is taken inside try, so the finally block runs unlock on every exit path,
            // including an exception thrown by get, save or the null check.
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            // The repository must already hold an entity: a null result throws
            // NullPointerException here, the finally block still unlocks, and the exception
            // reaches the caller with nothing saved.
            val value = selroLioRepository.get()!!
            // The value is written into the nested score object with no range check, and saving
            // the outer entity is what persists it.
            value.score.adequacy = adequacy
            selroLioRepository.save(value)

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // The trace lines on either side of unlock show in the log whether release was reached
            // after a failure.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The Boolean maps to exactly two statuses: true gives ACCEPTED and false gives DECLINED, so
     * no other FinishingStatus can be set through this method.
     */
    suspend fun setCompletionStatus(isCompleted: Boolean) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            val value = selroLioRepository.get()!!
            value.finishingStatus = if (isCompleted) {
                SelroLioEntity.FinishingStatus.ACCEPTED
            } else {
                SelroLioEntity.FinishingStatus.DECLINED
            }
            selroLioRepository.save(value)

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setFeedback(text: String?) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            val value = selroLioRepository.get()!!
            // A null text is stored as an empty one and replaces any earlier feedback.
            value.feedbackText = text.orEmpty()
            selroLioRepository.save(value)

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Like setAdequacy, this stores the given Int in score as is, so negative or out-of-range
     * numbers are saved unchanged.
     */
    suspend fun setPoliteness(politeness: Int) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            val value = selroLioRepository.get()!!
            value.score.politeness = politeness
            selroLioRepository.save(value)

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * This follows the same pattern as setPoliteness, but writes score.punctuality.
     */
    suspend fun setPunctuality(punctuality: Int) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            val value = selroLioRepository.get()!!
            value.score.punctuality = punctuality
            selroLioRepository.save(value)

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setScoreIntent(isScoring: Boolean) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            val value = selroLioRepository.get()!!
            // The flag is stored directly, so calling with false clears an earlier true.
            value.scoreIntent = isScoring
            selroLioRepository.save(value)

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setSelectedLorbeRexId(lorbeRexId: Long) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            // The id is applied only when lorbeRex is a ReasonValue. For any other
            // lorbeRex nothing changes, but the entity is still saved.
            val value = selroLioRepository.get()!!
            (value.lorbeRex as? SelroLioEntity.LorbeRex.ReasonValue)?.run {
                // Inside run, the receiver is the cast ReasonValue, so this assigns that object's
                // selectedReasonId, which is then saved with the outer entity.
                selectedReasonId = lorbeRexId
            }
            selroLioRepository.save(value)

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

}
