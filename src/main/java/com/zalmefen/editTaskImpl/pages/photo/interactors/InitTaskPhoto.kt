/*
 * Seeds the repository with the photo ids carried by the navigation request, each marked as not
 * selected. The save runs while holding the DataLocker that GetTaskPhoto also uses, so the two
 * calls never overlap, and GetTaskPhoto later reads this list back.
 */
package com.zalmefen.editTaskImpl.pages.photo.interactors

import photorepository.TaskPhotoRepository
import photomodel.TaskPhotoData
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import com.zalmefen.utils.logDebug

class InitTaskPhoto(
    private val locker: DataLocker,
    private val repository: TaskPhotoRepository,
    private val request: TaskPhotoRequest
) {
    suspend fun execute() {
        locker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even if locking or saving fails.
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // Keeps the request's order and any duplicates. For example, ids [7, 9] become two
            // items, both unselected, and an empty list saves TaskPhotoData with no photos.
            val items = request.photoIds.map {
                TaskPhotoData.PhotoSelectionItem(
                    id = it,
                    isSelected = false
                )
            }
            repository.save(
                TaskPhotoData(
                    photos = items
                )
            )
            // This is logged only when the save returns normally, while the unlock logs below run
            // in every case.
            locker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
