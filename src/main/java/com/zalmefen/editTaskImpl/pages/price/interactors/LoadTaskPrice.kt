/*
 * Gathers what the price page needs (allowed payment methods, the matching subcategory, an escrow
 * price cap and price range options), then saves them as one TaskPriceModel while holding the
 * DataLocker. The loaders run one after another, and the first error returns its NetworkError
 * before anything is saved. The request supplies the ids, budget and payment choice, and its
 * budget type decides how a range set is matched.
 */
package com.zalmefen.editTaskImpl.pages.price.interactors

import app.data.results.CategoriesLoader
import app.data.results.EscrowConfigLoader
import app.pricing.ranges.PriceRangeSet
import pricemodel.TaskPriceModel
import taskPriceData.TaskPriceDataSource
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.editTaskImpl.pages.price.types.TaskPricePaymentMethod
import com.zalmefen.network.interactors.tasks.GetAvailablePaymentMethodsForTask
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class LoadTaskPrice(
    private val dataLocker: DataLocker,
    private val repository: TaskPriceDataSource,
    private val request: TaskPriceRequest,
    private val getCategories: CategoriesLoader,
    private val getPriceRanges: PriceRangeInteractor,
    private val getEscrowConfig: EscrowConfigLoader,
    private val getAvailablePaymentMethodsForTask: GetAvailablePaymentMethodsForTask
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * The steps run in order: payment methods, categories, escrow config, price ranges. Any failed
     * load returns early, so the repository is written only after all loads succeed.
     */
    suspend fun execute(): Result {
        // Without a task id the payment methods are not restricted
        val paymentMethodsAllowed = request.taskId?.let { taskId ->
            when (val paymentMethodsResponse = getAvailablePaymentMethodsForTask.execute(taskId)) {
                is GetAvailablePaymentMethodsForTask.Result.Success ->
                    paymentMethodsResponse.paymentMethods.contains(2)
                is GetAvailablePaymentMethodsForTask.Result.Error ->
                    return Result.Error(paymentMethodsResponse.networkError)
            }
        } ?: true

        // If no category matches categoryId, or no subcategory matches subCategoryId, subCategory
        // is null and is still saved.
        val categoryResponse = getCategories.load(withFakeCategories = false)
        val category = when (categoryResponse) {
            is CategoriesLoader.CategoriesResult.Success -> categoryResponse.categories
            is CategoriesLoader.CategoriesResult.Error -> return Result.Error(categoryResponse.networkError)
        }.firstOrNull { category -> category.id == request.categoryId }
        val subCategory = category?.subcategories?.firstOrNull { subCategory -> subCategory.id == request.subCategoryId }

        val escrowConfigResponse = getEscrowConfig.load()
        // The bonus limit is taken directly from sbrPriceMax in the escrow config.
        val bonusLimit = when (escrowConfigResponse) {
            is EscrowConfigLoader.EscrowConfigResult.Success -> escrowConfigResponse.escrowConfig.sbrPriceMax
            is EscrowConfigLoader.EscrowConfigResult.Error -> return Result.Error(escrowConfigResponse.networkError)
        }

        val priceRangeSets = when (val priceRangesResponse = getPriceRanges.fetchPriceRanges()) {
            is PriceRangeInteractor.PriceRangeResult.Success ->
                priceRangesResponse.ranges
            is PriceRangeInteractor.PriceRangeResult.Error ->
                return Result.Error(priceRangesResponse.networkError)
        }

        // rangeId is set only for a Range budget. For PrecisePrice or other budgets it is null.
        val rangeId = (request.budget as? TaskPriceRequest.Budget.Range)?.id
        val ranges = findPriceRangeOptions(
            priceRangeSets,
            request.subCategoryId,
            rangeId
        )

        val precisePrice = (request.budget as? TaskPriceRequest.Budget.PrecisePrice)?.price
        // This is null when rangeId is null or is not among the found ranges, so a stale range id
        // saves no selection.
        val selectedPriceRange = ranges.firstOrNull { rangeId != null && it.id == rangeId }

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        // The finally block unlocks even if save throws.
        try {
            dataLocker.lock().also {
                AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

                // For example, with B2B chosen but methods not allowed, the B2B flag is false. The
                // SBR flag follows the request alone.
                repository.save(
                    TaskPriceModel(
                        subCategory,
                        ranges,
                        bonusLimit,
                        precisePrice,
                        precisePrice != null,
                        false,
                        false,
                        selectedPriceRange,
                        paymentMethodsAllowed,
                        paymentMethodsAllowed && request.paymentMethod == TaskPricePaymentMethod.B2B,
                        request.paymentMethod == TaskPricePaymentMethod.SBR,
                        true,
                        request.useBonusesForPayment
                    )
                )

                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }

    /**
     * The first set with this subcategory that passes matchesPriceRange wins. For example, take
     * set A (inactive, ranges 10 and 11) and set B (active, range 12). Range id 11 gives A's
     * ranges, a null id gives B's, and 99 gives an empty list.
     */
    private fun findPriceRangeOptions(
        priceRangeSets: List<PriceRangeSet>,
        subcategoryId: Long,
        withPriceRangeId: Long?
    ): List<PriceRangeSet.PriceRange> {
        return priceRangeSets.firstOrNull { priceRange ->
            priceRange.subcategoryId == subcategoryId && priceRange.matchesPriceRange(withPriceRangeId)
        }?.ranges ?: emptyList()
    }

    /**
     * With a range id, a set matches only if it contains that id, whatever its isActive value.
     * Without one, only active sets match.
     */
    private fun PriceRangeSet.matchesPriceRange(withPriceRangeId: Long?) =
        if (withPriceRangeId != null) this.ranges.any { priceRange -> priceRange.id == withPriceRangeId }
        else this.isActive
}
