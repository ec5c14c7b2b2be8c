/*
 * Deletes the task photos marked as selected, first through the delete service and then from the
 * stored task. The selected ids are read once under the data lock, which is released before any
 * network call. Each id is then deleted in turn, and on success the stored photo list is reloaded,
 * filtered and saved under the lock again.
 */
package com.zalmefen.editTaskImpl.pages.photo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.exhaustive
import errors2.NetworkError
import photorepository.TaskPhotoRepository

class RemoveTaskPhoto(
    private val dataLocker: DataLocker,
    private val repository: TaskPhotoRepository,
    private val deleteContent: DeleteContent
) {

    /**
     * Error carries the network error of the first failed deletion; Success means every selected
     * id was deleted.
     */
    sealed class ExecuteResult {
        data class Error(val networkError: NetworkError) : ExecuteResult()
        data object Success : ExecuteResult()
    }

    suspend fun execute(): ExecuteResult {
        // Collect the ids of the selected photos under the data lock
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val toRemove = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The non-null assertion throws if nothing is stored; the finally block still releases
            // the lock.
            val item = repository.get()!!
            val ids = item.photos.mapNotNull { if (it.isSelected) it.id else null }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            ids
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        toRemove.forEach {
            when(val result = deleteContent.execute(it)) {
                is DeleteContent.Result.Error -> {
                    // Returns at the first failure: earlier ids stay removed from the store and
                    // later ones are untouched. With ids [3, 7] and 7 failing, photo 3 is gone and
                    // photo 7 remains.
                    return ExecuteResult.Error(result.networkError)
                }
                is DeleteContent.Result.Success -> {
                    // Drop the deleted photo from the stored list under the data lock
                    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                    try {
                        dataLocker.lock()
                        AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                        // Reads again after relocking, so changes saved while the lock was free
                        // are kept.
                        val item = repository.get()!!
                        val updated = item.photos.filter{ img -> img.id !=it }
                        item.photos = updated
                        repository.save(item)
                        AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    } finally {
                        AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                        dataLocker.unlock()
                        AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                    }
                }
            }.exhaustive
        }
        // Also reached when no photo was selected, since the loop then does nothing.
        return ExecuteResult.Success
    }

}
