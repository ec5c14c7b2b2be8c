/*
 * Builds the screen state from the repository's stored value while holding the data locker, then
 * maps each stored item to a Maker with its id and text.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.interactors

import automakerdata.BriveTroRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug

class BriveTroReducer(
  private val dataLocker: DataLocker,
  private val repository: BriveTroRepository,
) : BaseReducer<BriveTroReducer.State>() {

  override suspend fun reduceState(): State {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    // The read sits inside the try so that the finally block also releases the lock when get()
    // throws.
    val response = try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      // Nothing stored yet: leave with Empty, the lock is still released below
      val value = repository.get() ?: return State.Empty
      dataLocker.logDebug("DataLocker, after block", "DataStore")
      value
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }

    // Mapping runs after unlock, on the value already read, so the lock covers only the repository
    // call; an empty items list gives Success with no makers, not Empty.
    return State.Success(
      makers = response.items.map { maker ->
        State.Maker(
          id = maker.id,
          text = maker.text
        )
      }
    )
  }

  /**
   * Empty means get() returned null; Success keeps the items in repository order.
   */
  sealed class State {

    data object Empty : State()

    data class Success(
      val makers: List<Maker>
    ) : State()

    data class Maker(
      val id: Long,
      val text: String
    )
  }
}
