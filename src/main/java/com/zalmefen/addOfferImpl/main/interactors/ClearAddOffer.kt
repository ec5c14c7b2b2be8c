/*
 * Empties five add-offer repositories one after another while holding DataLocker for the whole
 * batch, then releases the lock in finally even if a clear throws. Debug logs tagged "DataStore"
 * mark each phase around locking, the cleared block and unlocking.
 */
package com.zalmefen.addOfferImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.data.welvomex.AddOfferWelvoMexRepository
import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository

class ClearAddOffer(
  private val locker: DataLocker,
  private val addOfferContextRepository: AddOfferContextRepository,
  private val offerEditorRepository: SbrRepositoryView,
  private val packageCardRepository: AddOfferWelvoMexRepository,
  private val executorCardsRepository: SbrRepository,
  private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository
) {
  suspend operator fun invoke() {
    logDebug(locker, "DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      logDebug(locker, "DataLocker, before block", "DataStore")
      // The clears run in the listed order; if one throws, the repositories after it keep their
      // data, though the lock is still released.
      addOfferContextRepository.clear()
      offerEditorRepository.clear()
      packageCardRepository.clear()
      executorCardsRepository.clear()
      taskPackagesPriceListRepository.clear()
      logDebug(locker, "DataLocker, after block", "DataStore")
    } finally {
      logDebug(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      logDebug(locker, "DataLocker, after unlock", "DataStore")
    }
  }
}
