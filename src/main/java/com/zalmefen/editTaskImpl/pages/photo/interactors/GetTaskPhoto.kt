/*
 * Reads the stored photo selection from the repository while holding the DataLocker. It converts
 * each stored entry into a PhotoItem with only its id and selected flag, and returns them in a
 * Result. It uses the same repository and lock as InitTaskPhoto, which saves the starting list.
 */
package com.zalmefen.editTaskImpl.pages.photo.interactors

import photorepository.TaskPhotoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class GetTaskPhoto(
    private val locker: DataLocker,
    private val repository: TaskPhotoRepository
) {
    suspend fun execute(): Result {
        locker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even if locking or reading fails.
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The !! throws a NullPointerException when the repository returns null, so data must
            // already have been saved before this runs.
            val photoData = repository.get()!!
            // Photos keep the order in which they are stored.
            val items = photoData.photos.map {
                Result.PhotoItem(
                    id = it.id,
                    isSelected = it.isSelected
                )
            }
            return Result(
                photos = items
            )
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    data class Result(
        val photos: List<PhotoItem>
    ) {
        data class PhotoItem(
            val id: Long,
            val isSelected: Boolean
        )
    }
}
