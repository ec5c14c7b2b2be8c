/*
 * Reads the stored entity while holding the shared lock and returns the photo ids and UUIDs of the
 * image-picker control with the given name, or Empty when no such control exists. The lock is
 * released in finally, so it is freed even when the read throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity.Control
import com.zalmefen.utils.DataStoreLogger
import java.util.UUID

class GetImagesFromStorage(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository,
) {
    suspend fun loadImages(controlName: String): Result {
        DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
            // The !! throws when the repository holds no entity; the finally block still unlocks.
            val entity: IxsaRaEntity = repository.get()!!
            // Only the first matching picker is used, and a match with an empty photo list gives
            // Success with an empty list, not Empty.
            return when (val imagePicker: Control.ImagePicker? =
                entity.controls.filterIsInstance<Control.ImagePicker>()
                    .firstOrNull { it.controlName == controlName }) {
                null -> Result.Empty
                else -> Result.Success(imagePicker.photoList.map { image ->
                    Result.Image(
                        id = image.id,
                        uuid = image.uuid,
                    )
                })
            }
        } finally {
            DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Image is nested in Result but is not itself a Result; it is only an element of Success.
     */
    sealed class Result {
        object Empty : Result()
        data class Success(val photoList: List<Image>) : Result()
        data class Image(
            val id: Long,
            val uuid: UUID,
        )

    }
}
