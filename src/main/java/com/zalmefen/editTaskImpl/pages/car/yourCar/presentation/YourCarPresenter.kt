package com.zalmefen.editTaskImpl.pages.car.yourCar.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer.YourCarState
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer.YourCarState.EmptyState
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer.YourCarState.SuccessState
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

/**
 * Renders YourCarState. Each row is enabled only once the step before it has a value.
 */
class YourCarPresenter(
    reducer: YourCarReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: YourCarView
) : ReducerObserver<YourCarState>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: YourCarState, updateReason: UpdateReason) {
        when (result) {
            is SuccessState -> showSuccess(result)
            is EmptyState -> view.setHeaderVisible(false)
        }.exhaustive
    }

    /**
     * Row mapping: first is year (needs maker), third is model (needs year), second is variant
     * (needs model, shown only when hasVariants).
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
        // The fourth row acts as the progress indicator.
        view.setFourthRowVisible(isProgress)
    }

}
