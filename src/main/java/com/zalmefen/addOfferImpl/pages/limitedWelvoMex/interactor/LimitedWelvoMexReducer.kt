/*
 * Builds the state for a limited package offer screen by reading three cached repositories while
 * holding the shared DataLocker and merging their data into one State. reduceState returns Empty
 * as soon as any repository, or the base package in the price list, yields null. Otherwise it
 * picks the price line that matches the stored offer count and derives the totals, the discount
 * and whether prices can be compared. The recurrent-payment description is a resource string
 * chosen by the stored selection.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import addOffer.data.LimitedWelvoMexRepository
import qualeRix.CountPriceLine
import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import app.modules.StringRes
import app.resources.ResourceProvider

class LimitedWelvoMexReducer(
  private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
  private val limitedWelvoMexRepository: LimitedWelvoMexRepository,
  private val offerContextRepository: AddOfferContextRepository,
  private val dataLocker: DataLocker,
  private val resourcesManager: ResourceProvider
) : BaseReducer<LimitedWelvoMexReducer.State>() {

  override suspend fun reduceState(): State {
    dataLocker.log("DataLocker, before lock", "DataStore")
    // The lock is released in finally, also when locking itself fails
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // Each early return of Empty still runs the finally block, so the lock is released on every
      // exit path.
      val limitedPackageData = limitedWelvoMexRepository.get() ?: return State.Empty
      val paymentOptions = taskPackagesPriceListRepository.get() ?: return State.Empty
      val addOfferContext = offerContextRepository.get() ?: return State.Empty

      val basePackage = paymentOptions.findBasePackage() ?: return State.Empty
      // If no line's offersCount equals the stored selection, countPriceLine is null, so total is
      // null and userCanComparePrices is false.
      val countPriceLine = basePackage.packages.firstOrNull {
        it.offersCount == limitedPackageData.selectedOffersCount
      }

      // Example: a line with priceBeforeDiscount 1200 and priceAfterDiscount 900 gives Total(900,
      // 1200, 300), and comparison is enabled only if findBid also returns non-null. The pack
      // lifetime comes from the first line, or 0 for an empty list.
      return State.Value(
        categoryName = addOfferContext.category.name,
        countPriceList = basePackage.packages,
        selectedOffersCount = limitedPackageData.selectedOffersCount,
        offerPackLifeTime = basePackage.packages.firstOrNull()?.packPeriodDays ?: 0,
        total = countPriceLine?.let { line ->
          Total(
            line.priceAfterDiscount,
            line.priceBeforeDiscount,
            line.priceBeforeDiscount - line.priceAfterDiscount
          )
        },
        userCanComparePrices = paymentOptions.findBid() != null && (countPriceLine?.let { line ->
          line.priceBeforeDiscount - line.priceAfterDiscount
        } ?: 0) > 0,
        isRecurrentSelected = limitedPackageData.isRecurrentSelected,
        isRecurrentAvailable = addOfferContext.isRecurrentAvailable,
        recurrentDescription = when (limitedPackageData.isRecurrentSelected) {
          // The else branch covers false.
          true -> resourcesManager.getString(StringRes.recurrentSelectedDescription)
          else -> resourcesManager.getString(StringRes.recurrentNotSelectedDescription)
        }
      )
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Empty means some required input was missing, and Value carries the data that was derived.
   */
  sealed class State {
    data object Empty : State()
    data class Value(
      val categoryName: String,
      val countPriceList: List<CountPriceLine>,
      val selectedOffersCount: Int?,
      val offerPackLifeTime: Int,
      val total: Total?,
      val userCanComparePrices: Boolean,
      val isRecurrentSelected: Boolean,
      val isRecurrentAvailable: Boolean,
      val recurrentDescription: String
    ) : State()
  }

  /**
   * discount holds priceBeforeDiscount minus priceAfterDiscount, as computed in reduceState.
   */
  data class Total(
    val totalAfterDiscount: Int,
    val totalBeforeDiscount: Int,
    val discount: Int
  )
}
