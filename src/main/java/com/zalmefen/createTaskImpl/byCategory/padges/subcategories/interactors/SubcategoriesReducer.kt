/*
 * Turns the saved subcategory data into view state, reading the repository only while the data
 * locker is held, with the same lock and finally-unlock pattern that LoadSubcategories uses around
 * its save. No saved data gives State.Empty; otherwise each saved item becomes a
 * Success.Subcategory in the same order.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import subcategories.SubcategoryRepository

class SubcategoriesReducer(
  private val dataLocker: DataLocker,
  private val repository: SubcategoryRepository
) : BaseReducer<SubcategoriesReducer.State>() {

  sealed class State {
    data object Empty : State()

    data class Success(
      val subcategories: List<Subcategory>
    ) : State() {

      data class Subcategory(
        val subcategoryId: Long,
        val title: String
      )
    }
  }

  override suspend fun reduceState(): State {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    // The try is an expression whose value is the saved data, and its finally unlocks on the
    // normal path, on the early Empty return and on any exception.
    val subcategoryData = try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // Returning early still unlocks in finally, but skips the "after block" log
      val data = repository.get() ?: return State.Empty
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
      data
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    // Mapping runs after unlock, so the lock is held only for the repository read.
    return State.Success(
      subcategories = subcategoryData.subcategories
        .map { State.Success.Subcategory(subcategoryId = it.subcategoryId, title = it.title) }
    )
  }
}
