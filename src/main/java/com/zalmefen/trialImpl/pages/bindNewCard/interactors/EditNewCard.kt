/*
 * Applies single-field edits to the stored card being bound. Each public method passes a small
 * lambda to mutateNewCard, which loads the NewCardEntity, runs the lambda and saves the result
 * while holding the DataLocker lock. A card must already be saved, for example by InitNewCard.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.interactors

import cardPayment.NewCardEntity
import cardPayment.NewCardRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

internal class EditNewCard(
  private val dataLocker: DataLocker,
  private val repository: NewCardRepository,
) {

  suspend fun changeNumber(number: String) {
    // Removes only plain spaces, so "4111 1111" becomes "41111111"; tabs, dashes and other
    // characters stay.
    mutateNewCard { editData ->
      editData.number =
        number.fold(java.lang.StringBuilder()) { buffer, char ->

          if (char != ' ') {
            buffer.append(char)
          }

          buffer
        }.toString()
    }
  }

  // Expects "MM/YY"; anything else clears the stored expiration date.
  suspend fun changeExpirationDate(expirationDate: String) {
    mutateNewCard { editData ->
      expirationDate
        .split('/')
        .takeIf {
          it.size == 2
        }?.takeIf {
          it[0].length == 2
        }?.takeIf {
          it[1].length == 2
        }?.map(String::toIntOrNull)
        ?.fold(ArrayList<Int>()) { list, numberOrNull ->

          if (numberOrNull != null) list.add(numberOrNull)

          list
        }?.takeIf {
          // Non-numeric parts were dropped by the fold, so "ab/25" leaves one value here and
          // clears the date.
          it.size == 2
        }?.takeIf {
          (it[0] in 1..12) && (it[1] > 0)
        }?.let {
          // For example, "07/25" stores month 7 and year 25 as two digits; month 13 or year 00
          // clears the date instead.
          editData.expirationDateMonth = it[0]
          editData.expirationDateYear = it[1]
        } ?: run {
          editData.expirationDateMonth = null
          editData.expirationDateYear = null
        }
    }
  }

  suspend fun setOrderId(orderId: Long) {
    mutateNewCard { editData ->
      editData.orderId = orderId
    }
  }

  // Reads, mutates and saves the card while holding the data lock; the lock is always released.
  private suspend fun mutateNewCard(mutator: suspend (NewCardEntity) -> Unit) {
    dataLocker.log("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // With no stored card the !! throws, nothing is saved, and the finally block still unlocks.
      val editData = repository.get()!!
      mutator(editData)
      repository.save(editData)
      dataLocker.log("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
  }

}
