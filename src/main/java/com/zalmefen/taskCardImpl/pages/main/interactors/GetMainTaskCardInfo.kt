/*
 * Supplies the task card state as a CardStateSource, reading TaskCardMainRepository under
 * DataLocker and mapping the Open state to a LoadState. Unlike GetMain, the Empty return is made
 * inside the locked block. Success carries fewer fields plus subcategory and a verification flag.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import app.maintask.MainEntity
import app.taskcard.state.CardStateSource
import app.taskcard.state.CardStateSource.LoadState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import taskcard.repository.TaskCardMainRepository

class GetMainTaskCardInfo(
    private val repository: TaskCardMainRepository,
    private val locker: DataLocker
) : CardStateSource {

    override suspend fun load(): LoadState {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails
        val openState = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            // Returning here still runs the finally block, so the locker is unlocked before Empty
            // reaches the caller, but the "after block" log is skipped.
            val state = entity?.visibilityState as? MainEntity.VisibilityState.Open
                ?: return LoadState.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            state
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }

        return with(openState) {
            // isUserVerified is taken from the profile's verification instead of passing the whole
            // profile on.
            LoadState.Success(
                cardEntity = taskEntity,
                autoInfo = autoInfo,
                controls = controlsMap,
                isUserVerified = currentProfile.verification.isVerified,
                subcategory = subcategory,
                similarTasks = similarTasks,
            )
        }
    }
}
