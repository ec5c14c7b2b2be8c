/*
 * Changes single fields of the stored task price model, with each public setter wrapping a small
 * mutation in one shared read-modify-write cycle. update takes the data locker, loads the model,
 * applies the mutation in place, saves it and releases the lock in a finally block. This keeps
 * each change and its save inside one locked section. TaskPriceReducer reads the same model under
 * the same locking pattern.
 */
package com.zalmefen.editTaskImpl.pages.price.interactors

import app.pricing.ranges.PriceRangeSet
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import taskPriceData.TaskPriceDataSource
import pricemodel.TaskPriceModel

class UpdateTaskPrice(
  private val dataLocker: DataLocker,
  private val repository: TaskPriceDataSource
) {
  /**
   * Writes isSbrAllowed, a different field from the isSbr written by applySbr, so setEnabled and
   * setSbr change separate flags.
   */
  private fun applyEnabled(isEnabled: Boolean, model: TaskPriceModel) {
    model.isSbrAllowed = isEnabled
  }

  private fun applyBudget(budget: PriceRangeSet.PriceRange, model: TaskPriceModel) {
    model.selectedBudget = budget
  }

  private fun applyUseBonuses(useBonuses: Boolean, model: TaskPriceModel) {
    model.useBonusesForPayment = useBonuses
  }

  /**
   * Negates the value just loaded inside update's locked section, so the flip is based on the
   * saved value: true is saved as false and false as true.
   */
  private fun invertUseBonuses(model: TaskPriceModel) {
    model.useBonusesForPayment = !model.useBonusesForPayment
  }

  private fun applyB2b(isB2b: Boolean, model: TaskPriceModel) {
    model.isB2b = isB2b
  }

  private fun applyBudgetError(hasError: Boolean, model: TaskPriceModel) {
    model.budgetHasError = hasError
  }

  private fun applyHasPrecisePrice(hasPrecisePrice: Boolean, model: TaskPriceModel) {
    model.hasPrecisePrice = hasPrecisePrice
  }

  private fun applyPrecisePriceError(hasError: Boolean, model: TaskPriceModel) {
    model.hasPrecisePriceError = hasError
  }

  /**
   * Null is accepted and stored as is, clearing the precise price.
   */
  private fun applyPrecisePrice(precisePrice: Int?, model: TaskPriceModel) {
    model.precisePrice = precisePrice
  }

  private fun applySbr(isSbr: Boolean, model: TaskPriceModel) {
    model.isSbr = isSbr
  }

  suspend fun setEnabled(isEnabled: Boolean) {
    update { applyEnabled(isEnabled, it) }
  }

  suspend fun setBudget(budget: PriceRangeSet.PriceRange) {
    update { applyBudget(budget, it) }
  }

  suspend fun setUseBonuses(useBonuses: Boolean) {
    update { applyUseBonuses(useBonuses, it) }
  }

  suspend fun flipUseBonuses() {
    update { invertUseBonuses(it) }
  }

  suspend fun setB2b(isB2b: Boolean) {
    update { applyB2b(isB2b, it) }
  }

  suspend fun setBudgetError(hasError: Boolean) {
    update { applyBudgetError(hasError, it) }
  }

  suspend fun setHasPrecisePrice(hasPrecisePrice: Boolean) {
    update { applyHasPrecisePrice(hasPrecisePrice, it) }
  }

  suspend fun setPrecisePriceError(hasError: Boolean) {
    update { applyPrecisePriceError(hasError, it) }
  }

  suspend fun setPrecisePrice(precisePrice: Int?) {
    update { applyPrecisePrice(precisePrice, it) }
  }

  suspend fun setSbr(isEnabled: Boolean) {
    update { applySbr(isEnabled, it) }
  }

  private suspend fun update(block: (TaskPriceModel) -> Unit) {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // The !! throws NullPointerException when no model is stored; the mutation and save are then
      // skipped, but the finally block still unlocks.
      val model = repository.get()!!
      block(model)
      // save receives the same object the block changed in place, so a block must mutate the model
      // rather than replace it.
      repository.save(model)
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
