/*
 * Flips one photo's selection flag by id, mutating the loaded data and saving it back. Both steps
 * run while holding the same DataLocker that TaskPhotoReducer uses.
 */
package com.zalmefen.editTaskImpl.pages.photo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import photorepository.TaskPhotoRepository

class UpdateTaskPhoto(
    private val locker: DataLocker,
    private val repository: TaskPhotoRepository,
) {

    suspend fun toggleSelection(id: Long) {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The `!!` throws when the repository holds no data or no photo has this id; finally
            // still unlocks.
            val data = repository.get()!!
            val photo = data.photos.find { it.id == id }!!
            photo.isSelected = !photo.isSelected
            repository.save(data)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
