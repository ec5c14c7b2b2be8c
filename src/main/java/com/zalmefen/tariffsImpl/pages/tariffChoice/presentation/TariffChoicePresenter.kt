/*
 * Turns TariffChoiceReducer states into calls on TariffChoiceView, acting as the observer that
 * ReducerObserver registers with the reducer for the given lifecycle owner. Progress changes
 * toggle the progress indicator. An Empty state shows the error. A Value state fills the limited
 * and unlimited cards by matching each package's code against PackageType values.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.TariffChoiceReducer
import com.zalmefen.types.PackageType
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

internal class TariffChoicePresenter(
    reducer: TariffChoiceReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TariffChoiceView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<TariffChoiceReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    /**
     * The when is used as an expression through exhaustive, so Kotlin requires a branch for every
     * State type.
     */
    override fun onResultUpdated(result: TariffChoiceReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is TariffChoiceReducer.State.Empty -> {
                // Only shows the error; the two package cards are not hidden here.
                view.setErrorVisible(true)
            }
            is TariffChoiceReducer.State.Value -> {
                // Packages whose code matches neither type are skipped. If two packages share a
                // code, the later one's name and description overwrite the earlier one's. A card
                // is only ever made visible here, never hidden.
                for (type in result.types) {
                    if (type.code == PackageType.LIMITED.value) {
                        view.setLimitedVisible(true)
                        view.setLimitedName(type.name)
                        view.setLimitedDescription(type.description)
                    } else if (type.code == PackageType.UNLIMITED.value) {
                        view.setUnlimitedVisible(true)
                        view.setUnlimitedName(type.name)
                        view.setUnlimitedDescription(type.description)
                        view.setDiscountVisible(result.hasDiscount)
                        // The text is built even when there is no discount, with only its
                        // visibility following hasDiscount. For example, discountPercent 15 gives
                        // "-15%".
                        view.setDiscountText("-${result.discountPercent}%")
                        // The button text is set only when an unlimited package is present, so a
                        // list with only limited packages leaves it unchanged.
                        if (result.hasDiscount) {
                            view.setButtonText(resourcesManager.getString(R.string.tariff_choice_button_discount))
                        } else {
                            view.setButtonText(resourcesManager.getString(R.string.tariff_choice_button))
                        }
                    }
                }
            }
        }.exhaustive
    }
}
