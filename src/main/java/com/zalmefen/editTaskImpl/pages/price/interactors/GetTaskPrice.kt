/*
 * Each public getter hands a field selector to read, which takes the DataLocker lock, fetches the
 * whole TaskPriceModel from the repository and returns one field of it. The lock is logged under
 * the DataStore tag just before it is taken and just after it is released.
 */
package com.zalmefen.editTaskImpl.pages.price.interactors

import app.config.CategoryEntity
import app.pricing.ranges.PriceRangeSet
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import pricemodel.TaskPriceModel
import taskPriceData.TaskPriceDataSource

/**
 * Reads the price page's stored state under the data lock, one value a call (the controller's
 * getters; the load saves the state first).
 */
class GetTaskPrice(
    private val dataLocker: DataLocker,
    private val repository: TaskPriceDataSource
) {
    suspend fun getPriceRanges(): List<PriceRangeSet.PriceRange> = read { it.priceRanges }

    suspend fun getPrecisePrice(): Int? = read { it.precisePrice }

    suspend fun getSelectedBudget(): PriceRangeSet.PriceRange? = read { it.selectedBudget }

    suspend fun getHasPrecisePrice(): Boolean = read { it.hasPrecisePrice }

    suspend fun getSbrEnabled(): Boolean = read { it.isSbr }

    /**
     * Reads isSbrAllowed, a flag separate from the isSbr value that getSbrEnabled returns.
     */
    suspend fun getSbrForPrecisePriceEnabled(): Boolean = read { it.isSbrAllowed }

    /**
     * Returns the model's priceLimit field as is.
     */
    suspend fun getSbrPriceMax(): Int = read { it.priceLimit }

    suspend fun getSubcategory(): CategoryEntity.Subcategory? = read { it.subcategory }

    suspend fun isB2b(): Boolean = read { it.isB2b }

    suspend fun getUseBonusesForPayment(): Boolean = read { it.useBonusesForPayment }

    /**
     * Every getter locks on its own, so values from two separate getter calls are not read under
     * one lock. The !! throws NullPointerException when the repository holds no model. The finally
     * block unlocks even when block or get throws.
     */
    private suspend fun <T> read(block: (TaskPriceModel) -> T): T {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            return block(repository.get()!!)
        } finally {
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
