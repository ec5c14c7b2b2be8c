/*
 * Reads the stored upload result message while holding DataLocker and returns it, releasing the
 * lock in finally once the value is captured.
 */
package com.zalmefen.addOfferImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import addoffer.cache.UploadMessageRepository

class GetUploadResultMessage(
  private val locker: DataLocker,
  private val offerUploadMessageRepository: UploadMessageRepository
) {
  suspend operator fun invoke(): String? {
    logDebug(locker, "DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      logDebug(locker, "DataLocker, before block", "DataStore")
      // Yields null when get() returns no record, so callers receive null rather than an
      // exception.
      val message = offerUploadMessageRepository.get()?.message
      logDebug(locker, "DataLocker, after block", "DataStore")
      return message
    } finally {
      logDebug(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      logDebug(locker, "DataLocker, after unlock", "DataStore")
    }
  }
}
