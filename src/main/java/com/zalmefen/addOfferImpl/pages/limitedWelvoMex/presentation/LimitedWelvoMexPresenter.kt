/*
 * Observes LimitedWelvoMexReducer state under the given lifecycle owner and turns each Value state
 * into ready-made strings and flags for LimitedWelvoMexView. Text comes from ResourceProvider
 * string and plural lookups, and money amounts come from PriceFormatter. onResultUpdated draws the
 * header, the price rows and the pack details, and progress arrives through its own callback.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.LimitedWelvoMexReducer
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.LimitedWelvoMexReducer.State as LimitedWelvoMexState
import qualeRix.CountPriceLine
import modules.PluralRes
import app.modules.StringRes
import app.resources.ResourceProvider
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason

/**
 * Renders LimitedWelvoMexState into the view. Only the Value state draws anything; any other
 * state leaves the screen as it was.
 */
class LimitedWelvoMexPresenter(
    reducer: LimitedWelvoMexReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: LimitedWelvoMexView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<LimitedWelvoMexState>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: LimitedWelvoMexState, updateReason: UpdateReason) {
        if (result is LimitedWelvoMexState.Value) {
            // The header count uses packPeriodDays of the first price line only, and an empty list
            // gives 0. The value is both the plural quantity and the format argument, so 30 picks
            // the plural form for 30 and prints 30.
            val packPeriodDays = result.countPriceList.firstOrNull()?.packPeriodDays ?: 0
            view.setHeaderTitle(resourcesManager.getString(StringRes.headerTitle, result.categoryName))
            view.setOffersCountText(
                resourcesManager.getQuantityString2(
                    PluralRes.offersCountTitle,
                    packPeriodDays,
                    packPeriodDays,
                )
            )
            view.setContentVisible(false)
            // Continue is enabled exactly when a total exists, which is the same condition
            // renderPackDetails uses to show the pack details.
            view.setContinueEnabled(result.total != null)
            renderPriceList(result)
            renderPackDetails(result)
            view.setPurchaseAvailable(result.isRecurrentAvailable)
            // The switch animates only when the update reason is ViewUpdateReason.Init; any other
            // reason sets it without animation.
            view.setOfferSelected(result.isRecurrentSelected, animate = updateReason is ViewUpdateReason.Init)
            view.setDescription(result.recurrentDescription)
        }
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    private fun renderPriceList(result: LimitedWelvoMexState.Value) {
        // Builds one row per CountPriceLine in list order and hands the full list to the view on
        // every update.
        val priceList = result.countPriceList.map {
            createPriceLine(result, it)
        }
        view.setPriceList(priceList)
    }

    private fun createPriceLine(
        result: LimitedWelvoMexState.Value,
        countLine: CountPriceLine,
    ): LimitedWelvoMexView.PriceLineVo {
        val offersCount = countLine.offersCount
        // A row is marked selected when its offersCount equals selectedOffersCount, so if no line
        // matches, no row is selected.
        return LimitedWelvoMexView.PriceLineVo(
            offersCount = offersCount,
            offersCountText = resourcesManager.getQuantityString2(
                PluralRes.offersCountText,
                offersCount,
                offersCount
            ),
            priceForOfferText = formatPriceForOffer(countLine),
            priceForPackText = PriceFormatter.formatPrice(countLine.priceAfterDiscount, resourcesManager),
            isSelected = offersCount == result.selectedOffersCount,
        )
    }

    private fun renderPackDetails(result: LimitedWelvoMexState.Value) {
        val total = result.total
        if (total != null) {
            view.setPackDetailsVisible(true)
            view.setTotalPrice(PriceFormatter.formatPrice(total.totalBeforeDiscount, resourcesManager))
            view.setPackPrice(PriceFormatter.formatPrice(total.totalAfterDiscount, resourcesManager, false))
            // The hint flag is only set while a total exists; with no total the pack details are
            // hidden and the hint is left untouched.
            view.setHintVisible(result.userCanComparePrices)
        } else {
            view.setPackDetailsVisible(false)
        }
    }

    private fun formatPriceForOffer(countLine: CountPriceLine): String {
        val price =
            PriceFormatter.formatPrice(countLine.pricePerBidMinusDiscount, resourcesManager)
        // Formats the discounted per-bid price first, then places it into the continueWithPrice
        // string.
        return resourcesManager.getString(StringRes.continueWithPrice, price)
    }

    override fun onStart() {
        super.onStart()
        view.setContentVisible(true)
    }
}
