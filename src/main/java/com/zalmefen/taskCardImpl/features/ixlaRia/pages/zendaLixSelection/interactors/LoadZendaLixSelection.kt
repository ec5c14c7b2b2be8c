/*
 * Builds and stores the pack selection for one task. It loads the category tree, then the offer
 * packs for the request's task, and turns both price lists into selectable variants. The result is
 * saved to the repository. If either load fails, the matching network error is returned before
 * anything is saved. The save runs while the data locker is held, and the unlock in `finally`
 * releases it even if building or saving throws.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.types.PackageType
import com.zalmefen.utils.AppLogger
import offers.pack.ZendaLixSelectionEntity
import errors2.NetworkError
import zendalix.data.ZendaLixSelectionRepository
import java.util.UUID

class LoadZendaLixSelection(
    private val dataLocker: DataLocker,
    private val repository: ZendaLixSelectionRepository,
    private val request: IxlaRiaRequest,
    private val getCategories: CategoriesLoader,
    private val getOfferPacksForTaskPriceList: GetOfferPacksForTaskPriceList
) {
    /**
     * Returns `Success` only after `repository.save` has completed. Both fetches happen before the
     * lock is taken, so network time never holds the lock.
     */
    internal suspend fun execute(): ExecuteResult {
        val categoriesResult = getCategories.load(false)

        // The `when` is exhaustive over the loader result, and `Error` exits the whole method
        // early.
        val categoryList = when (categoriesResult) {
            is CategoriesLoader.CategoriesResult.Success -> categoriesResult.categories
            is CategoriesLoader.CategoriesResult.Error -> return ExecuteResult.Error(categoriesResult.networkError)
        }

        // `first` throws `NoSuchElementException` if the request's category or subcategory id is
        // missing from the list. That exception propagates out of `execute` instead of becoming an
        // `Error` result.
        val category = categoryList.first { it.id == request.categoryId }
        val subcategory = category.subcategories.first { it.id == request.subcategoryId }

        // The request's `isReload` flag is passed straight through to the offer-pack fetch.
        val offerPacks = getOfferPacksForTaskPriceList.execute(request.taskId, request.isReload)

        val entity = when (offerPacks) {
            is GetOfferPacksForTaskPriceList.Result.Success -> offerPacks.entity
            is GetOfferPacksForTaskPriceList.Result.Error -> return ExecuteResult.Error(offerPacks.networkError)
        }

        // The variant at index 0 is preselected, and each variant gets a fresh random `tempId` on
        // every call. Later, the shown discount is the largest `discountPercent`, with nulls
        // counted as 0. For example, percents 10, null and 25 give 25, but only if some variant
        // has a `discountId`.
        val unlimOffer = entity.unlimitedPackPrice.mapIndexed { index, price ->
            ZendaLixSelectionEntity.UnlimInfo.UnlimVariant(
                days = price.days,
                originPrice = price.originPrice,
                priceWithDiscount = price.priceWithDiscount,
                priceWithDiscountByDay = price.priceWithDiscountByDay,
                discountId = price.discountId,
                discountPercent = price.discountPercent,
                isSelected = index == 0,
                sizeTypeId = price.sizeTypeId,
                cityId = price.city,
                tempId = UUID.randomUUID().toString()
            )
        }

        // Limited variants follow the same rule, with index 0 preselected and a random `tempId`
        // for each.
        val limOffer = entity.limitedPackPrice.mapIndexed { index, price ->
            ZendaLixSelectionEntity.LimitedInfo.LimitedVariant(
                offerCountLimit = price.offerCountLimit ?: 0,
                priceWithDiscount = price.priceWithDiscount,
                priceForOneOffer = price.priceWithDiscountByOffer ?: 0,
                isSelected = index == 0,
                sizeTypeId = price.sizeTypeId,
                cityId = price.city,
                tempId = UUID.randomUUID().toString()
            )
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")

            // The highest discount is shown only when at least one variant carries a discount id
            val unlimitedInfo = if (unlimOffer.isNotEmpty()) ZendaLixSelectionEntity.UnlimInfo(
                subcategoryName = subcategory.text,
                subcategoryId = subcategory.id,
                unlimVariants = unlimOffer,
                discountPercent = if (unlimOffer.any { it.discountId != null }) unlimOffer.maxByOrNull { it.discountPercent ?: 0 }?.discountPercent else null
            )
            else null

            // Each info block is null when its variant list is empty, so both are null if the
            // packs contain no prices.
            val limitedInfo = if (limOffer.isNotEmpty()) ZendaLixSelectionEntity.LimitedInfo(
                categoryName = category.text,
                categoryId = category.id,
                limitedVariants = limOffer
            )
            else null

            // The selected type is `UNLIMITED` whenever unlimited variants exist. Otherwise it is
            // `LIMITED`, even when the limited list is empty too.
            repository.save(
                ZendaLixSelectionEntity(
                    unlimInfo = unlimitedInfo,
                    limitedInfo = limitedInfo,
                    selectedPackageType = if (unlimOffer.isNotEmpty()) PackageType.UNLIMITED else PackageType.LIMITED
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlocking in `finally` keeps the locker from staying held after an exception in the
            // locked block.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return ExecuteResult.Success
    }

    /**
     * The sealed result carries only the failure's `NetworkError`. Success has no payload, because
     * the data is read back from the repository.
     */
    internal sealed class ExecuteResult {
        internal data object Success : ExecuteResult()
        internal data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
