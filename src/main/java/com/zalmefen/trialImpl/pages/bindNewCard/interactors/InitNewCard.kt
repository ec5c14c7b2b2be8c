/*
 * Resets the card being bound to an empty NewCardEntity, with an empty number and no expiry or
 * order id, and saves it while holding the DataLocker lock. Any earlier card is overwritten. It
 * must run before EditNewCard's methods, which fail when no card is stored.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.interactors

import cardPayment.NewCardEntity
import cardPayment.NewCardRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

internal class InitNewCard(
  private val dataLocker: DataLocker,
  private val repository: NewCardRepository,
) {

  suspend operator fun invoke() {
    dataLocker.log("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      val data = NewCardEntity(
        number = "",
        expirationDateMonth = null,
        expirationDateYear = null,
        orderId = null,
      )

      repository.save(data)
      dataLocker.log("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
  }
}
