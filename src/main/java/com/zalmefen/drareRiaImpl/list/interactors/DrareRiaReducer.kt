/*
 * Reads the stored template list while holding the DataLocker lock and turns it into a screen
 * state: Empty when the repository returns null, otherwise Success with each template's id and
 * name. The lock covers only the repository read, and the mapping is done after it is released.
 */
package com.zalmefen.drareRiaImpl.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import offer.templates.DrareRiaRepository

public class DrareRiaReducer(
  private val locker: DataLocker,
  private val repository: DrareRiaRepository
) : BaseReducer<DrareRiaReducer.State>() {

  public sealed class State {
    public data object Empty : State()
    public data class Success(
      val templates: List<Template>
    ) : State() {

      public data class Template(
        val id: Long,
        val name: String,
      )
    }
  }

  override suspend fun reduceState(): State {
    AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
    val entity = try {
      locker.lock()
      AppLogger.debug(locker, "DataLocker, before block", "DataStore")
      // Nothing stored yet: the lock is still released before returning.
      val stored = repository.get() ?: return State.Empty
      AppLogger.debug(locker, "DataLocker, after block", "DataStore")
      stored
    } finally {
      AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
    }

    // Mapping runs after the finally block, so the lock is not held while the state is built, and
    // any entity fields other than id and name are dropped.
    return State.Success(
      templates = entity.templates.map { template ->
        State.Success.Template(
          id = template.id,
          name = template.name
        )
      }
    )
  }
}
