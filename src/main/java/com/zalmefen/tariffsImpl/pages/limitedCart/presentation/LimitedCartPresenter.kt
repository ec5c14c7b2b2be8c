/*
 * Renders LimitedCartReducer states onto LimitedCartView, formatting prices through PriceFormatter
 * and the resource provider. A Value state shows the city, the mapped categories and the cart
 * total, and it hides the empty view and the loader. An Empty state shows the city, the title, the
 * empty view and the loader, and it hides content and progress. Progress changes from the observer
 * toggle only the button.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.presentation

import androidx.lifecycle.LifecycleOwner
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.LimitedCartReducer
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartState.Init
import com.zalmefen.utils.identity
import formatting.PriceFormatter
import presentation.observer.ReducerObserver

class LimitedCartPresenter(
    reducer: LimitedCartReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: LimitedCartView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<LimitedCartReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: LimitedCartReducer.State, updateReason: UpdateReason2) {
        // Each State subtype leads to exactly one render path.
        when (result) {
            is LimitedCartReducer.State.Value -> showLoaded(result, updateReason)
            is LimitedCartReducer.State.Empty -> showError(result)
        }.identity
    }

    override fun onProgressChanged(isProgress: Boolean) {
        // Button visibility follows isProgress directly, so the button is shown while progress is
        // on.
        view.setButtonVisible(isProgress)
    }

    private fun showLoaded(result: LimitedCartReducer.State.Value, updateReason: UpdateReason2) {
        view.showCityName(result.cityName)
        val categories = result.categoryList.map { mapCategory(it) }
        view.showCategories(categories)
        view.showMessage(
            resourcesManager.getString(
                StringKeys.cartTotal,
                PriceFormatter.formatPrice(result.totalPrice, resourcesManager)
            )
        )
        // Content is visible only when some package is selected. The second argument is false only
        // for updates whose reason is Init, which the controller uses on view connection.
        view.setContentVisible(result.hasSelectedPackages, updateReason !is Init)
        // Progress visibility also tracks selection. For example, with no selected packages, both
        // content and progress are hidden.
        view.setProgressVisible(result.hasSelectedPackages)
        view.setEmptyVisible(false)
        view.setLoaderVisible(false)
    }

    private fun showError(result: LimitedCartReducer.State.Empty) {
        view.showCityName(result.cityName)
        view.setEmptyVisible(true)
        view.showTitle(resourcesManager.getString(StringKeys.title))
        view.setProgressVisible(false)
        view.setContentVisible(false, false)
        view.setLoaderVisible(true)
    }

    /**
     * Selectable items keep their id and selection state and get a formatted price line. Active
     * items get a fixed placeholder description instead of a price.
     */
    private fun mapCategory(category: LimitedCartReducer.PackageItem): LimitedCartView.Category {
        return when (category) {
            is LimitedCartReducer.PackageItem.Selectable -> {
                val title = category.name
                val id = category.id
                val isSelected = category.isSelected

                val description =
                    resourcesManager.getString(
                        StringKeys.categoryPrice,
                        PriceFormatter.formatPrice(category.price, resourcesManager)
                    )
                LimitedCartView.Category.Selectable(id, title, description, isSelected)
            }
            is LimitedCartReducer.PackageItem.Active -> {
                val title = category.name
                // An Active category is identified by its active tariff id, not by a category id.
                val id = category.activeTariffId
                val description = resourcesManager.getString(StringKeys.categoryPlaceholder)
                LimitedCartView.Category.Active(title, description, id)
            }
        }
    }
}
