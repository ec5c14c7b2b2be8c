/*
 * Builds the templates-list state from locally stored templates for the BaseReducer. reduceState
 * takes the DataLocker lock, reads from the repository, and releases the lock in finally on every
 * path, including the early Empty return and any exception. Mapping to the state model happens
 * only after unlocking.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.templates2.DrareRiaRepository

public class DrareRiaReducer(
  private val dataLocker: DataLocker,
  private val repository: DrareRiaRepository
) : BaseReducer<DrareRiaReducer.TemplatesState>() {

  override suspend fun reduceState(): TemplatesState {
    dataLocker.log("DataLocker, before lock", "DataStore")
    val templates = try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // No stored templates: leave while still holding the lock, the finally block releases it
      val stored = repository.get() ?: return TemplatesState.Empty
      dataLocker.log("DataLocker, after block", "DataStore")
      stored
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
    // A stored object whose list is empty still yields Success with an empty list, not Empty;
    // Empty comes only when the repository returns null.
    return TemplatesState.Success(
      templates.templates.map { template ->
        TemplatesState.Success.Template(
          id = template.id,
          name = template.name
        )
      }
    )
  }

  sealed class TemplatesState {
    /** В БД отсутствуют шаблоны*/
    data object Empty : TemplatesState()

    /** В БД есть шаблоны*/
    data class Success(
      val templates: List<Template>
    ) : TemplatesState() {
      /**
       * Each stored template is reduced to just its id and name.
       */
      data class Template(
        val id: Long,
        val name: String
      )
    }
  }
}
