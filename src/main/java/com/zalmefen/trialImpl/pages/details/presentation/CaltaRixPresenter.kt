/*
 * Renders reducer states into the view. Progress changes are forwarded directly, and each result
 * sets tariff visibility, enabled state and action text. With prolongation, it also sets the offer
 * text and category name.
 */
package com.zalmefen.trialImpl.pages.details.presentation

import androidx.lifecycle.LifecycleOwner
import trialresources.ResourceConstants
import app.resources.ResourceProvider
import com.zalmefen.trialImpl.pages.details.interactors.CaltaRixReducer
import presentation.observer.ReducerObserver

class CaltaRixPresenter(
    caltaRixReducer: CaltaRixReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CaltaRixView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<CaltaRixReducer.State>(caltaRixReducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onFirstResult(result: CaltaRixReducer.State, isFirstUpdate: Boolean) {
        when (result) {
            is CaltaRixReducer.State.WithProlongation -> {
                view.setTariffVisible(result.isTariffVisible)
                // The enabled state follows visibility, so a hidden tariff is also disabled.
                view.setTariffEnabled(result.isTariffVisible)
                // The label uses the on text when a matching tariff was found and the off text
                // otherwise.
                val actionText = if (result.isTariffVisible) {
                    resourcesManager.getString(ResourceConstants.ACTION_ON)
                } else {
                    resourcesManager.getString(ResourceConstants.ACTION_OFF)
                }
                view.setActionText(actionText)
                // The format string receives the offer count first and the price second, for
                // example 5 and 300, so its placeholders must keep that order.
                val offerText = String.format(
                    resourcesManager.getString(ResourceConstants.OFFER_TEXT),
                    result.tariffOfferCount,
                    result.tariffPrice
                )
                view.setOfferText(offerText)
                view.setCategoryName(result.categoryName)
            }
            is CaltaRixReducer.State.WithoutProlongation -> {
                // In this branch the offer text and category name are left untouched.
                view.setTariffVisible(false)
                view.setTariffEnabled(false)
                view.setActionText(resourcesManager.getString(ResourceConstants.ACTION_OFF))
            }
        }
    }
}
