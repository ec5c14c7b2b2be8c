/*
 * Rebuilds the stored page entity from the current card state while carrying over the user's
 * scroll and warning-dismissal flags, and changes those flags on request. Every repository read,
 * save and update runs between dataLocker.lock() and an unlock() in a finally block, with log
 * lines around each step. execute() loads the card state and reads the stored scroll info and
 * warning flag in two separate locked sections. It then maps a new entity and saves it in a third
 * locked section, while setAlreadyScrolled and setWarningMessageClosed edit the stored entity in
 * place.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.data

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelEntityMapper
import com.zalmefen.utils.AppLogger
import app.taskcard.state.CardStateSource

class UpdatePelneVel(
    private val getTaskCardInfo: CardStateSource,
    private val repository: PelneVelRepository,
    private val dataLocker: DataLocker,
    private val mapper: PelneVelEntityMapper,
    private val request: TaskCardRequest
) {
    /**
     * Does nothing when the card state is Empty or the mapper returns null, and in those cases the
     * stored entity is left as it was.
     */
    suspend fun execute() {
        val cardInfo = when (val loadState = getTaskCardInfo.load()) {
            CardStateSource.LoadState.Empty -> return
            is CardStateSource.LoadState.Success -> loadState
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // When no entity is stored yet, scrollInfo is null here and alreadyScrolled later falls
        // back to false.
        val scrollInfo = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val info = repository.get()?.scrollInfo
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            info
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val isWarningMessageClosed = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // With no stored entity, the warning is treated as not closed.
            val closed = repository.get()?.warningMessageIsClosed ?: false
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            closed
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val updatePelneVelEntity = mapper.execute(cardInfo.cardEntity) ?: return

        // The freshly mapped entity keeps the scroll and warning state stored before
        updatePelneVelEntity.scrollInfo.scrollToReview = request.focusOnReview
        updatePelneVelEntity.scrollInfo.alreadyScrolled =
            scrollInfo?.alreadyScrolled ?: false
        updatePelneVelEntity.warningMessageIsClosed = isWarningMessageClosed

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val stored = repository.get()
            // Reading again inside the same lock as the save keeps any flag set by
            // setAlreadyScrolled or setWarningMessageClosed after the earlier reads. These values
            // replace the ones copied above, while scrollToReview still comes from the request.
            updatePelneVelEntity.scrollInfo.alreadyScrolled =
                stored?.scrollInfo?.alreadyScrolled ?: false
            updatePelneVelEntity.warningMessageIsClosed = stored?.warningMessageIsClosed ?: false
            repository.save(updatePelneVelEntity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Changes only the alreadyScrolled flag of the stored entity, under the same lock that execute
     * holds for its final read and save.
     */
    suspend fun setAlreadyScrolled(alreadyScrolled: Boolean) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                scrollInfo.alreadyScrolled = alreadyScrolled
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sets the closed flag to true, and execute then carries the stored value forward on each
     * later rebuild.
     */
    suspend fun setWarningMessageClosed() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                warningMessageIsClosed = true
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
