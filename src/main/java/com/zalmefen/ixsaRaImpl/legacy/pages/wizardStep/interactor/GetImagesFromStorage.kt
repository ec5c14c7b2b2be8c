/*
 * Reads the photos of one image-picker control from the stored entity while holding the shared
 * data lock, and returns them as id and UUID pairs. It returns NotFound when no image-picker
 * control has the given name.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import java.util.UUID

class GetImagesFromStorage(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    sealed class ImagesResult {
        /**
         * Image does not extend ImagesResult; it only travels inside Success.
         */
        data class Image(val id: Long, val uuid: UUID)
        data class Success(val photoList: List<Image>) : ImagesResult()
        data object NotFound : ImagesResult()
    }

    suspend operator fun invoke(controlName: String): ImagesResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity throws here, and the finally block still releases the lock.
            val entity = ixsaRaRepository.get()!!
            val control = entity.controls
                .filterIsInstance<IxsaRaEntity.Control.ImagePickerControl>()
                .find { it.controlName == controlName }
                ?: return ImagesResult.NotFound
            return ImagesResult.Success(control.photoList.map { ImagesResult.Image(it.id, it.uuid) })
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
