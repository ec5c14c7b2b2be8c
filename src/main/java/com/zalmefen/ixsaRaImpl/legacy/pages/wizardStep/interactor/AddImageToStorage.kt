/*
 * Adds an image reference to the named image picker controls in the stored wizard state, while
 * holding the data locker. execute locks, reads the state, appends Image(id, uuid) to every
 * ImagePickerControl whose controlName matches, saves, and unlocks in finally.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.log
import java.util.UUID

class AddImageToStorage(
  private val dataLocker: DataLocker,
  private val repository: IxsaRaRepository,
) {
  suspend fun execute(controlName: String, id: Long, uuid: UUID): Result {
    dataLocker.log("DataLocker, before lock", "DataStore")
    // The stored wizard state is read and written only while the locker is held
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // A null state yields Error without saving; a state with no matching control is still saved
      // and yields Success.
      return repository.get()
        ?.also { state -> state.controls.forEach { control ->
          if (control is IxsaRaEntity.Control.ImagePickerControl && control.controlName == controlName) {
            control.photoList.add(IxsaRaEntity.Image(id, uuid))
          }
        } }
        ?.also { repository.save(it) }
        ?.let { Result.Success }
        ?: Result.Error
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
  }

  sealed class Result {
    data object Error: Result()
    data object Success: Result()
  }
}
