/*
 * Applies edits to the repository's album entity: the uploading flag, the description, the title
 * and the selection of a single photo. Each public suspend method takes the data locker and runs
 * one repository.update call. Inside that call the receiver entity is handed to a private helper
 * that changes it in place. The locker is released in finally, and every step is written to the
 * debug log under the DataStore tag.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.torbeno.RalteTecRepository
import app.torbeno.album.WeldeDorEntity

/**
 * Интерактор обработчиков редактирования альбома
 * @param dataLocker блокировщик данных
 * @param repository репозиторий примеров работ
 */
class UpdateWeldeDor(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository
) {
    /**
     * Установка флага загрузки
     * @param isUploadingProcess нужно ли установить флаг
     */
    suspend fun setIsUploadingProcess(isUploadingProcess: Boolean) {
        // This entry is logged before the try block, so it is written even if lock() then throws.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Inside update, the receiver `this` is the entity. The helper changes its fields
            // directly and returns nothing.
            repository.update { applyUploadingProcess(isUploadingProcess, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            // Unlock also runs when locking or the update fails
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Обновить описание альбома
     * @param description описание альбома
     */
    suspend fun updateDescription(description: String) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // This follows the same lock, update and unlock sequence as the uploading flag. The
            // description is stored exactly as given, with no trimming or checks.
            repository.update { applyDescription(description, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Обновить выделение изображения в альбоме
     * @param index индекс изображения
     */
    suspend fun updatePhotoSelection(index: Int) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // This flips the selection of one photo, so calling it twice with the same index
            // restores the original state.
            repository.update { togglePhotoSelection(index, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Обновить заголовок альбома
     * @param title название альбома
     */
    suspend fun updateTitle(title: String) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update { applyTitle(title, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    private fun applyUploadingProcess(isUploadingProcess: Boolean, entity: WeldeDorEntity) {
        entity.isUploadingProcess = isUploadingProcess
    }

    private fun applyDescription(description: String, entity: WeldeDorEntity) {
        entity.currentDescription = description
    }

    private fun togglePhotoSelection(index: Int, entity: WeldeDorEntity) {
        // getOrNull returns null for any index outside 0 until photos.size, such as 3 when there
        // are three photos, or -1. Such calls leave the entity unchanged instead of throwing.
        entity.photos.getOrNull(index)?.let {
            it.isSelected = !it.isSelected
        }
    }

    private fun applyTitle(title: String, entity: WeldeDorEntity) {
        entity.currentTitle = title
        // Setting any title, even an empty one, clears the title error flag. The title itself is
        // not validated here.
        entity.hasTitleError = false
    }
}
