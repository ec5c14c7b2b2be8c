/*
 * Turns the price reducer's state into calls on TaskPriceView. The overridden observer callbacks
 * pass progress straight through. An Empty result hides the content, while Success runs bindState,
 * which sets each content widget in one pass. Texts combine the state's subcategory and selected
 * budget with the request's category and bonus limits, formatted through PriceFormatter and
 * resource strings. When the subcategory is missing, its prices fall back to 0 instead of the text
 * being skipped.
 */
package com.zalmefen.editTaskImpl.pages.price.presentation

import androidx.lifecycle.LifecycleOwner
import app.config.CategoryEntity
import com.zalmefen.editTaskImpl.pages.price.interactors.TaskPriceReducer
import com.zalmefen.editTaskImpl.pages.price.interactors.TaskPriceReducer.TaskPriceState
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.CategoryType
import com.zalmefen.utils.exhaustive
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import app.registration4.StringResources

class TaskPricePresenter(
    reducer: TaskPriceReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskPriceView,
    private val request: TaskPriceRequest,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<TaskPriceState>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    /**
     * The when feeds exhaustive and has no else, so it is an expression and each TaskPriceState
     * subtype must have its own branch or the code will not compile.
     */
    override fun onResultUpdated(result: TaskPriceState, updateReason: UpdateReason2) {
        when (result) {
            is TaskPriceState.Empty -> view.setContentVisible(false)
            is TaskPriceState.Success -> bindState(result)
        }.exhaustive
    }

    private fun bindState(result: TaskPriceState.Success) {
        view.setContentVisible(true)

        view.setTitle(buildTitle())
        view.setSubcategoryInfo(buildSubcategoryText(result.subcategory))
        view.setBudgetVisible(result.hasPrecisePrice)
        view.setBudgetError(result.hasPrecisePriceError)
        view.setBonusText(buildBonusHint(result))
        view.setBonusCount(result.precisePrice)
        view.setSubcategoryHint(formatPriceValue(subcategory = result.subcategory))
        view.setPaymentError(formatLimitHint(subcategory = result.subcategory))
        // Payment options are hidden when isB2b is set. setCheckboxVisible follows isB2bAvailable,
        // while setBonusChecked takes isB2b itself.
        view.setPaymentVisible(!result.isB2b)
        view.setCheckboxVisible(result.isB2bAvailable)
        view.setBonusChecked(result.isB2b)
        // The bonus section needs all three: the request allows bonuses, the result is not B2B,
        // and isSbr holds. For example, allowUseBonuses true with isB2b true hides it.
        view.setBonusSectionVisible(request.allowUseBonuses && !result.isB2b && result.isSbr)
        view.setBonusDescription(resourcesManager.getString(StringResources.bonusDescription, request.maxBonusCount))
        // Stays unchecked whenever isSbr is false, even if useBonusesForPayment is true.
        view.setNegotiableChecked(result.useBonusesForPayment && result.isSbr)
        view.setSubmitEnabled(result.isSbr)
        // The number field's error state (its title reads the limit hint), also for a precise price under the minimum.
        view.setBonusesVisible(result.isSbr && !result.isB2b || result.hasPrecisePriceError)
        // Shown only when isSbr and isB2b are both false. The call above groups as (isSbr &&
        // !isB2b) || hasPrecisePriceError, because && binds before ||.
        view.setBonusHintVisible(!(result.isSbr || result.isB2b))
    }

    /**
     * Only the teaching category gets its own title; every other category id falls back to the
     * default string.
     */
    private fun buildTitle(): String {
        return when (request.categoryId) {
            CategoryType.TEACHING.categoryId -> resourcesManager.getString(StringResources.titleTeaching)
            else -> resourcesManager.getString(StringResources.titleDefault)
        }
    }

    private fun buildSubcategoryText(subcategory: CategoryEntity.Subcategory?): String {
        val minPrice = PriceFormatter.formatPrice(subcategory?.minPrice ?: 0, resourcesManager)
        val averagePrice = PriceFormatter.formatPrice(subcategory?.averagePrice ?: 0, resourcesManager)

        // Only an average of exactly 0 picks the no-price text. A null subcategory gives null
        // here, so it takes the else branch and shows both prices formatted from 0.
        return when (subcategory?.averagePrice) {
            0 -> resourcesManager.getString(StringResources.subcategoryWithoutPrice, minPrice)
            else -> resourcesManager.getString(StringResources.subcategoryWithPrice, averagePrice, minPrice)
        }
    }

    /**
     * Returns an empty string when no budget is selected or the selection has neither bound. A max
     * price wins over a min price, so a range with both bounds shows only the max.
     */
    private fun buildBonusHint(result: TaskPriceState.Success): String {
        val selectedRange = result.selectedBudget

        return when {
            selectedRange != null -> {
                val maxPrice = selectedRange.maxPrice
                val minPrice = selectedRange.minPrice
                val name = selectedRange.description

                when {
                    maxPrice != null -> resourcesManager.getString(
                        StringResources.bonusHintMax,
                        name,
                        PriceFormatter.formatPrice(maxPrice, resourcesManager)
                    )
                    minPrice != null -> resourcesManager.getString(
                        StringResources.bonusHintMin,
                        name,
                        PriceFormatter.formatPrice(minPrice, resourcesManager)
                    )
                    else -> ""
                }
            }
            else -> ""
        }
    }

    private fun formatPriceValue(subcategory: CategoryEntity.Subcategory?): String {
        return PriceFormatter.formatPrice(price = (subcategory?.minPrice ?: 0), resourcesManager = resourcesManager)
    }

    /**
     * Wraps the same formatted minimum that formatPriceValue produces in the limitHint string,
     * using 0 when there is no subcategory.
     */
    private fun formatLimitHint(subcategory: CategoryEntity.Subcategory?): String {
        val formattedMinPrice = PriceFormatter.formatPrice(subcategory?.minPrice ?: 0, resourcesManager)
        return resourcesManager.getString(StringResources.limitHint, formattedMinPrice)
    }
}
