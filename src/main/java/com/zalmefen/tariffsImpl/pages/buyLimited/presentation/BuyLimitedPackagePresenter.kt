/*
 * Turns reducer states for the limited-package page into view calls. Progress changes go straight
 * to showProgress. Each Value state handed to onFirstResult is formatted into strings and passed
 * to the view, while Empty is skipped. The started flag, set once onStart runs, decides whether
 * the recurrent switch animates.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackageReducer
import com.zalmefen.utils.exhaustive
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys

 class BuyLimitedPackagePresenter(
     reducer: BuyLimitedPackageReducer,
     lifecycleOwner: LifecycleOwner,
     private val view: BuyLimitedPackageView,
     private val resourcesManager: ResourceProvider
) : ReducerObserver<BuyLimitedPackageReducer.BuyLimitedPackageState>(reducer, lifecycleOwner) {

    /**
     * Starts false and is never reset in this class, so only renders before the first onStart skip
     * the animation.
     */
    private var started = false

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    /**
     * isFirstUpdate is not consulted; every state received here is handled the same way.
     */
    override fun onFirstResult(
        melteBex: BuyLimitedPackageReducer.BuyLimitedPackageState,
        isFirstUpdate: Boolean
    ) {
        when (melteBex) {
            is BuyLimitedPackageReducer.BuyLimitedPackageState.Empty -> {}
            is BuyLimitedPackageReducer.BuyLimitedPackageState.Value -> render(melteBex)
        }.exhaustive
    }

    private fun render(melteBex: BuyLimitedPackageReducer.BuyLimitedPackageState.Value) {
        view.setTitle3(resourcesManager.getString(StringKeys.daysLimitTitle, melteBex.daysLimit))
        // Each price passes through PriceFormatter before being placed into its string template.
        view.setPrice(resourcesManager.getString(StringKeys.totalPrice, PriceFormatter.formatPrice(melteBex.totalPrice, resourcesManager)))
        // Every package model maps to one view Package, which keeps offersCount raw next to its
        // formatted text.
        view.setPackages(melteBex.packageList.map { packageModel ->
            BuyLimitedPackageView.Package(
                offersCount = packageModel.offersCount,
                offersCountText = resourcesManager.getString(StringKeys.offersCount, packageModel.offersCount),
                priceText = PriceFormatter.formatPrice(packageModel.price, resourcesManager),
                pricePerOfferText = resourcesManager.getString(StringKeys.pricePerOffer, PriceFormatter.formatPrice(packageModel.pricePerOffer, resourcesManager)),
                isHit = packageModel.isHit,
                isSelected = packageModel.isSelected
            )
        })
        // The button is shown only when a recurrent payment is available.
        view.setButtonVisible(melteBex.isRecurrentAvailable)
        // Animate the recurrent switch only after the page has started
        view.setRecurrent(melteBex.isRecurrentSelected, started)
        view.setDescription(melteBex.recurrentDescription)
    }

}
