/*
 * Builds the price page state by reading the stored task price model while holding the data
 * locker, then copying its fields into an immutable snapshot. A null model yields Empty instead of
 * Success. In both cases the finally block releases the lock, even on the early return from inside
 * the try. The SBR flag is computed after the lock is released.
 */
package com.zalmefen.editTaskImpl.pages.price.interactors

import app.config.CategoryEntity
import app.pricing.ranges.PriceRangeSet
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import taskPriceData.TaskPriceDataSource

class TaskPriceReducer(
  private val dataLocker: DataLocker,
  private val repository: TaskPriceDataSource,
  private val isSbrEnabledForTaskPrice: IsSbrEnabledForTaskPrice
) : BaseReducer<TaskPriceReducer.TaskPriceState>() {

  override suspend fun reduceState(): TaskPriceState {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    val model = try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      val result = repository.get() ?: return TaskPriceState.Empty
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
      result
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    // Every field except isSbr is copied from the model read under the lock. isSbr comes from
    // execute(), so it reflects that use case rather than the isSbr value that
    // UpdateTaskPrice.setSbr stores in the model.
    return TaskPriceState.Success(
      priceRanges = model.priceRanges,
      subcategory = model.subcategory,
      precisePrice = model.precisePrice,
      hasPrecisePrice = model.hasPrecisePrice,
      budgetHasError = model.budgetHasError,
      hasPrecisePriceError = model.hasPrecisePriceError,
      selectedBudget = model.selectedBudget,
      isB2bAvailable = model.isB2bAvailable,
      isB2b = model.isB2b,
      isSbr = isSbrEnabledForTaskPrice.execute(),
      useBonusesForPayment = model.useBonusesForPayment
    )
  }

  /**
   * Empty means the repository returned null. Success carries a full copy of the model's fields,
   * so the page can render it without reading the repository again.
   */
  sealed class TaskPriceState {
    data class Success(
      val priceRanges: List<PriceRangeSet.PriceRange>,
      val subcategory: CategoryEntity.Subcategory?,
      val precisePrice: Int?,
      val hasPrecisePrice: Boolean,
      val budgetHasError: Boolean,
      val hasPrecisePriceError: Boolean,
      val selectedBudget: PriceRangeSet.PriceRange?,
      val isB2bAvailable: Boolean,
      val isB2b: Boolean,
      val isSbr: Boolean,
      val useBonusesForPayment: Boolean
    ) : TaskPriceState()

    data object Empty : TaskPriceState()
  }
}
