/*
 * Turns each reducer result into view calls. A Value sets the subtitle, hides the footer, builds
 * one price row per period, shows the total and submit state, and sets availability and the
 * selection animation. Empty leaves the view untouched. The footer is shown at onStart and stays
 * visible until the first Value hides it.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.presentation

import androidx.lifecycle.LifecycleOwner
import modules.ColorRes
import modules.PluralRes
import app.modules.StringRes
import app.resources.ResourceProvider
import qualeRix.PeriodPriceLine
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.WelvoMexReducer
import com.zalmefen.presentation.updater.UpdateReason
import formatting.PriceFormatter
import presentation.observer.ReducerObserver

/**
 * Renders WelvoMexReducer.State into WelvoMexView. Updates arrive through ReducerObserver,
 * tied to the given lifecycle owner.
 */
class WelvoMexPresenter(
    reducer: WelvoMexReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: WelvoMexView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<WelvoMexReducer.State>(reducer, lifecycleOwner) {

    override fun onStart() {
        super.onStart()
        view.setFooterVisible(true)
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: WelvoMexReducer.State, updateReason: UpdateReason) {
        when (result) {
            is WelvoMexReducer.State.Value -> {
                view.setSubtitle(result.packagePurpose.titleForPurpose())
                // Hidden on every Value, reversing the footer shown in onStart.
                view.setFooterVisible(false)
                result.showPrices()
                result.total.showTotal(result.selectedPeriodDays)
                view.setAvailable(result.isRecurrentAvailable)
                // The second argument is true only for the Init update reason.
                view.animateSelection(
                    result.isRecurrentAvailable,
                    updateReason is WelvoMexState.Init
                )
            }
            // Leaves whatever the view last showed.
            WelvoMexReducer.State.Empty -> Unit
        }
    }

    private fun WelvoMexReducer.PackagePurpose.titleForPurpose(): String {
        return when (this) {
            is WelvoMexReducer.PackagePurpose.Category -> resourcesManager.getString(
                StringRes.categoryTitle, name
            )
            is WelvoMexReducer.PackagePurpose.Subcategory -> resourcesManager.getString(
                StringRes.subcategoryTitle,
                name
            )
        }
    }

    private fun WelvoMexReducer.State.Value.showPrices() {
        // The list index is passed in so each row's discount color depends on its position.
        val list = periodPriceList.mapIndexed { index, periodPrice ->
            periodPrice.createPriceLine(
                index,
                selectedPeriodDays
            )
        }
        view.setPriceList(list)
    }

    private fun Int.periodText(): String {
        return if (this == 0) {
            resourcesManager.getString(StringRes.anyPeriod)
        } else {
            resourcesManager.getString(StringRes.periodDaysCount, this)
        }
    }

    /**
     * Example: discountPercent 15 gives "-15%", and 0 gives an empty string. A row is selected
     * only when selectedPeriodDays is non-null and equals its periodDays, and periodDays serves as
     * both the plural quantity and the format argument.
     */
    private fun PeriodPriceLine.createPriceLine(
        index: Int,
        selectedPeriodDays: Int?
    ) = WelvoMexView.PriceLineVo(
        periodDays = periodDays,
        periodText = resourcesManager.getQuantityString2(
            PluralRes.periodDays,
            periodDays,
            periodDays,
        ),
        isBestSeller = isBestSeller,
        discountText = if (discountPercent == 0) "" else "-$discountPercent%",
        discountColor = colorForIndex(index),
        priceTextMinusDiscount = pricePerDayMinusDiscount.discountText(),
        isSelected = selectedPeriodDays != null && periodDays == selectedPeriodDays,
    )

    /**
     * Rows 0 and 1 get their own colors, and every row from index 2 on shares the third color.
     */
    private fun colorForIndex(index: Int): Int {
        return when (index) {
            0 -> resourcesManager.getColor(ColorRes.firstColor)
            1 -> resourcesManager.getColor(ColorRes.secondColor)
            else -> resourcesManager.getColor(ColorRes.thirdColor)
        }
    }

    private fun Int.discountText(): String {
        return resourcesManager.getString(
            StringRes.discountFormat,
            PriceFormatter.formatPrice(this, resourcesManager, false)
        )
    }

    /**
     * A null total hides the total block and leaves the submit state unchanged.
     */
    private fun WelvoMexReducer.Total?.showTotal(selectedPeriodDays: Int?) {
        if (this != null) {
            view.setTotalVisible(true)
            // The pre-discount total is shown only when discount is non-zero, otherwise the text
            // is empty.
            view.setDiscountText(
                if (discount != 0) PriceFormatter.formatPrice(
                    totalBeforeDiscount,
                    resourcesManager
                ) else ""
            )
            view.setPriceText(
                PriceFormatter.formatPrice(
                    totalAfterDiscount,
                    resourcesManager
                )
            )
            // Submit is enabled only once a period is selected.
            view.setSubmitEnabled(selectedPeriodDays != null)
        } else {
            view.setTotalVisible(false)
        }
    }
}
