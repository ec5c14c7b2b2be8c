/*
 * Pushes the bottom sheet's texts and flags into GarvoNorView each time the observed reducer
 * publishes, tied to the lifecycle owner. All content comes from string resources and the
 * navigation request, not from the reducer result, so every update writes the same values.
 */
package app.garvonor

import androidx.lifecycle.LifecycleOwner
import app.features2.StringResources
import app.resources.ResourceProvider
import obroTor.BindExecutorCardReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.taskCardImpl.features.garvoNor.navigation.GarvoNorBottomSheetRequest
import presentation.observer.ReducerObserver

class GarvoNorViewBinder(
    reducer: BindExecutorCardReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: GarvoNorView,
    private val resourcesManager: ResourceProvider,
    private val request: GarvoNorBottomSheetRequest,
) : ReducerObserver<BindExecutorCardReducer.Initial>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: BindExecutorCardReducer.Initial, updateReason: UpdateReason2) {
        view.setTitle(resourcesManager.getString(StringResources.offer_buttons_title))
        view.setSubtitle(resourcesManager.getString(StringResources.offer_buttons_subtitle))
        view.setButtonText(resourcesManager.getString(StringResources.offer_buttons_button_text))
        view.setPriceDescription(
            resourcesManager.getString(
                StringResources.offer_buttons_price_description,
                request.priceForContact.toString()
            )
        )
        // Both flags must be true; a tariff offer without a package discount leaves the primary
        // button enabled and the badge hidden.
        val hasDiscount = request.hasTariffOffer && request.hasDiscountForPackage

        view.setPrimaryButtonEnabled(!hasDiscount)
        view.setBadgeVisible(hasDiscount)
        // The hint is set whether or not a discount applies, formatted with discountPercent.
        view.setHintText(
            resourcesManager.getString(
                StringResources.offer_buttons_hint,
                request.discountPercent
            )
        )

    }
}
