/*
 * Observes reducer state and pushes the title and the tariff rows to the view, formatting each row
 * label from a string resource.
 */
package com.zalmefen.trialImpl.pages.tariffs.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import trialresources.Strings

class CytaRixPresenter(
    reducer: CytaRixReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CytaRixView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<CytaRixReducer.CytaRixState>(reducer, lifecycleOwner) {

    /**
     * The when has a single Value branch, and isFirstUpdate is not read, so every result is
     * rendered the same way.
     */
    override fun onFirstResult(
        result: CytaRixReducer.CytaRixState,
        isFirstUpdate: Boolean
    ) = when (result) {
        is CytaRixReducer.CytaRixState.Value -> {
            view.setTitle(result.title)
            // Each label uses the tariffLabel string as a format pattern, with offerCount as the
            // first argument and price as the second; id and isBestSeller pass through unchanged.
            val tariffItems: List<CytaRixView.Tariff> = result.tariffs.map { tariff ->
                CytaRixView.Tariff(
                    id = tariff.id,
                    label = String.format(
                        resourcesManager.getString(Strings.tariffLabel),
                        tariff.offerCount,
                        tariff.price
                    ),
                    isBestSeller = tariff.isBestSeller
                )
            }
            view.setTariffs(tariffItems)
        }
    }

}
