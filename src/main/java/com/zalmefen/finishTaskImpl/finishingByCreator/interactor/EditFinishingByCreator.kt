/*
 * Applies single-field edits to the stored FinishingByCreatorEntity, with each edit guarded by the
 * shared DataLocker. Every public method runs the same sequence: log, lock, read the entity from
 * FinishingByCreatorRepository, change one value, save it back, then unlock in a finally block so
 * the lock is released even when a step throws. Each method asserts that the repository returns an
 * entity, so one must already be stored before any setter is called. Debug logs tagged DataStore
 * trace each phase around the lock.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.utils.AppLogger
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

/**
 * Both dependencies are used by every setter: the locker brackets the work, and the repository's
 * get() and save() take no key, so each call reads and rewrites the whole entity.
 */
class EditFinishingByCreator(
    private val dataLocker: DataLocker,
    private val finishingByCreatorRepository: FinishingByCreatorRepository,
) {

    /**
     * Maps the boolean onto the entity's status: true stores ACCEPTED and false stores DECLINED,
     * and no other status can be set through this method.
     */
    suspend fun setCompletionStatus(isCompleted: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // The lock is held from before get() until after save(), so the read-modify-write runs
            // as one step relative to other code locking the same DataLocker. Without it, one
            // setter's save could overwrite a field that another setter had just changed.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The !! turns a missing entity into a NullPointerException. When that happens, save()
            // is skipped and the finally block still unlocks.
            val finishingByCreator = finishingByCreatorRepository.get()!!
            finishingByCreator.finishingStatus = when (isCompleted) {
                true -> FinishingByCreatorEntity.FinishingStatus.ACCEPTED
                false -> FinishingByCreatorEntity.FinishingStatus.DECLINED
            }
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs on every exit path, including exceptions from get() or save(), so the locker is
            // not left held after a failed edit.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Writes the cost into the entity's score object in place. The value is stored as given, with
     * no range check here, and the other score fields keep their values.
     */
    suspend fun setCostOfService(costOfService: Int) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!

            finishingByCreator.score.cost = costOfService
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Null is turned into an empty string, so passing null clears the feedback text rather than
     * leaving it unchanged. The feedback error flag is reset to false on every call, whatever the
     * text is.
     */
    suspend fun setFeedback(text: String?) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!
            finishingByCreator.feedbackText = text ?: ""
            finishingByCreator.hasFeedbackError = false
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Overwrites the recommendation flag with the given value and leaves every other field of the
     * entity unchanged.
     */
    suspend fun setIsClientRecommendsExecutor(isRecommends: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!
            finishingByCreator.clientRecommendsExecutor = isRecommends
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Stores the flag exactly as passed. Nothing else on the entity is adjusted to match it.
     */
    suspend fun setIsTaskWasDoneByAnotherExecutor(taskWasDoneByAnotherExecutor: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!
            finishingByCreator.taskWasDoneByAnotherExecutor = taskWasDoneByAnotherExecutor
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Like setCostOfService and setQuality, this changes one field of the shared score object. For
     * example, setPoliteness(4) sets politeness to 4 and leaves cost and quality as they were.
     */
    suspend fun setPoliteness(politeness: Int) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!

            finishingByCreator.score.politeness = politeness
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The quality value is saved without validation, so any Int, including zero or negative
     * values, reaches the repository unchanged.
     */
    suspend fun setQuality(quality: Int) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!

            finishingByCreator.score.quality = quality
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Records only the intent flag. The score fields are neither cleared nor reset when false is
     * passed.
     */
    suspend fun setScoreIntent(isScoring: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!
            finishingByCreator.scoreIntent = isScoring
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The id is applied only when lorbeRex is the ReasonValueLorbeRex variant. It is then stored
     * as its selectedReasonId.
     */
    suspend fun setSelectedLorbeRexId(lorbeRexId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val finishingByCreator = finishingByCreatorRepository.get()!!
            (finishingByCreator.lorbeRex as? FinishingByCreatorEntity.LorbeRex.ReasonValueLorbeRex)?.selectedReasonId = lorbeRexId
            // When the cast fails because lorbeRex is another variant or null, the assignment is
            // skipped, but the unchanged entity is still saved.
            finishingByCreatorRepository.save(finishingByCreator)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
