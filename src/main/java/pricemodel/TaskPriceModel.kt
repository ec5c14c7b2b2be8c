package pricemodel

import app.config.CategoryEntity
import app.pricing.ranges.PriceRangeSet

/**
 * The price page's stored state (the files name it also as app.pricing.params.PriceCalculationParams):
 * the subcategory and its price ranges, the safe-deal price limit, the budget being edited (a range
 * or a precise price) with its errors, and the payment choices.
 */
data class TaskPriceModel(
    val subcategory: CategoryEntity.Subcategory?,
    val priceRanges: List<PriceRangeSet.PriceRange>,
    val priceLimit: Int,
    var precisePrice: Int?,
    var hasPrecisePrice: Boolean,
    var budgetHasError: Boolean,
    var hasPrecisePriceError: Boolean,
    var selectedBudget: PriceRangeSet.PriceRange?,
    val isB2bAvailable: Boolean,
    var isB2b: Boolean,
    var isSbr: Boolean,
    var isSbrAllowed: Boolean,
    var useBonusesForPayment: Boolean,
    val isSbrBlocked: Boolean = false,
)
