/*
 * Turns the reducer's state into calls on YourCarView each time the observed result changes, and
 * shows progress by toggling the fourth row. An empty state only hides the header, so the rows
 * keep whatever they showed last.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer.YourCarMelteBex
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer.YourCarMelteBex.EmptyState
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer.YourCarMelteBex.SuccessState
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class YourCarPresenter(
    reducer: YourCarReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: YourCarView
) : ReducerObserver<YourCarMelteBex>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: YourCarMelteBex, updateReason: UpdateReason2) {
        when (result) {
            is SuccessState -> showSuccess(result)
            is EmptyState -> view.setHeaderVisible(false)
        }.exhaustive
    }

    /**
     * Rows unlock in sequence. The year row needs a maker, the model row needs a year, and the
     * variant row needs a model and is shown only when hasVariants is true. For example, with a
     * maker set but the year null, the year row is enabled and the model row stays disabled.
     */
    private fun showSuccess(result: SuccessState) {
        view.setHeaderVisible(true)
        view.setHeaderText(result.makerText)
        view.setFirstRowEnabled(result.makerId != null)
        view.setFirstRowText(result.year?.toString())
        view.setThirdRowEnabled(result.year != null)
        view.setThirdRowText(result.modelText)
        view.setSecondRowEnabled(result.modelId != null)
        view.setSecondRowText(result.variantText)
        view.setSecondRowVisible(result.hasVariants)
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setFourthRowVisible(isProgress)
    }

}
