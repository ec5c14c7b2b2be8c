/*
 * Renders MainReducer states onto MainView, with the observer tied to the given lifecycle owner. A
 * Success state shows the country name, enables submit and sets a status text that embeds the
 * formatted price. Any other state disables submit and shows the default status text.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors.MainReducer
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import resourceKeys.StringKeys

internal class MainPresenter(
    private val view: MainView,
    private val resourcesManager: ResourceProvider,
    reducer: MainReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<MainReducer.State>(reducer, lifecycleOwner) {

    override fun onFirstResult(result: MainReducer.State, isFirstUpdate: Boolean) {
        when (result) {
            is MainReducer.State.Success -> {
                view.showCountry(result.country.name)
                view.setSubmitEnabled(true)
                view.setStatusText(
                    resourcesManager.getString(
                        StringKeys.statusTextWithPrice,
                        PriceFormatter.formatPrice(result.price, resourcesManager)
                    )
                )
            }
            else -> {
                // The country name is not cleared here, so a name shown by an earlier Success
                // state stays on screen.
                view.setSubmitEnabled(false)
                view.setStatusText(resourcesManager.getString(StringKeys.statusTextDefault))
            }
        }
    }
}
