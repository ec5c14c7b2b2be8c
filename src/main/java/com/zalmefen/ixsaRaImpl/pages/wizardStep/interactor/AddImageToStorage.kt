/*
 * Records an image id under a named image picker control in the stored entity. The read, the
 * change and the save all run between lock and unlock, and the unlock sits in finally so it still
 * happens when the entity is missing or a step throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import java.util.UUID

class AddImageToStorage(

    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository

) {

    /**
     * Returns ErrorResult when no entity is stored; otherwise returns SuccessResult2, even if no
     * control matched controlName.
     */
    suspend fun execute(controlName: String, id: Long, uuid: UUID): AddImageToStorageResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {

            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            val entity = ixsaRaRepository.get()

            if (entity != null) {
                // Every ImagePicker whose name matches is updated, so duplicate names each get the
                // image.
                entity.controls.forEach {

                    when (it) {
                        is IxsaRaEntity.Control.ImagePicker -> {
                            if (it.controlName == controlName) {

                                // An entry matches only if it has this uuid and a negative id. For
                                // example, an entry with id -1 is replaced by the new id, while an
                                // entry with id 5 is kept and the new one is added beside it.
                                val image = it.photoList.find { image ->
                                    image.uuid == uuid && image.id < 0
                                }

                                if (image == null) {
                                    it.photoList.add(
                                        IxsaRaEntity.Image(
                                            id = id,
                                            uuid = uuid
                                        )
                                    )
                                } else {
                                    // Removing and then adding moves the updated image to the end
                                    // of the list.
                                    it.photoList.remove(image)
                                    it.photoList.add(
                                        IxsaRaEntity.Image(
                                            id = id,
                                            uuid = uuid
                                        )
                                    )
                                }
                            }
                        }
                        else -> Unit
                    }

                }
                // The changed entity is written back while the lock is still held.
                ixsaRaRepository.save(entity)
                return AddImageToStorageResult.SuccessResult2
            }

            return AddImageToStorageResult.ErrorResult

        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class AddImageToStorageResult {
        data object ErrorResult : AddImageToStorageResult() {
            override fun toString(): String = "Error"
        }

        data object SuccessResult2 : AddImageToStorageResult() {
            override fun toString(): String = "Success"
        }
    }

}
