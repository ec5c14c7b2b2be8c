/*
 * Reads the stored photo data while holding the DataLocker and turns it into a PhotoState for the
 * screen. It returns Empty when the repository gives null, and otherwise a Success listing each
 * photo's id and selection flag. The lock is held only around the repository read.
 */
package com.zalmefen.editTaskImpl.pages.photo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import photorepository.TaskPhotoRepository

class TaskPhotoReducer(
    private val locker: DataLocker,
    private val repository: TaskPhotoRepository,
) : BaseReducer<TaskPhotoReducer.PhotoState>() {

    override suspend fun reduceState(): PhotoState {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The early return of Empty still runs the finally block, so the lock is released on every
        // exit, including exceptions.
        val data = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val photoData = repository.get() ?: return PhotoState.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            photoData
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // The mapping into PhotoItem values happens after unlock, outside the locked section.
        return PhotoState.Success(
            photos = data.photos.map { PhotoState.Success.PhotoItem(id = it.id, isSelected = it.isSelected) },
        )
    }

    sealed class PhotoState {

        data object Empty : PhotoState()

        data class Success(
            val photos: List<PhotoItem>,
        ) : PhotoState() {

            data class PhotoItem(
                val id: Long,
                val isSelected: Boolean,
            )
        }
    }
}
