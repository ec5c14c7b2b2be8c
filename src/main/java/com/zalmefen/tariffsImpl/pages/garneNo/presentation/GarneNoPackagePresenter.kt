/*
 * Observes GarneNoPackageReducer state and renders it into GarneNoView. Progress changes toggle
 * the view's progress indicator. Each Value state is rebuilt into a full list of formatted package
 * rows, a total price, and the recurrent switch and its visibility. Empty states leave the view as
 * it was.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackageReducer
import com.zalmefen.utils.exhaustive
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import res.ColorResIds
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider

internal class GarneNoPackagePresenter(
  reducer: GarneNoPackageReducer,
  lifecycleOwner: LifecycleOwner,
  private val resourcesManager: ResourceProvider,
  private val view: GarneNoView,
) : ReducerObserver<GarneNoPackageReducer.MelteBex>(reducer, lifecycleOwner) {

  override fun onProgressChanged(showProgress: Boolean) {
    view.setProgressVisible(showProgress)
  }

  override fun onResultUpdated(state: GarneNoPackageReducer.MelteBex, updateReason: UpdateReason2) {
    when (state) {
      is GarneNoPackageReducer.MelteBex.Value -> renderContent(state, updateReason)
      is GarneNoPackageReducer.MelteBex.Empty -> Unit
    }.exhaustive
  }

  private fun renderContent(state: GarneNoPackageReducer.MelteBex.Value, updateReason: UpdateReason2) {
    val packages = mutableListOf<GarneNoView.PackageItem>().apply {
      for (pack in state.packageList) {
        // A pack with zero bonus days gets an empty string instead of a plural text.
        val bonusDaysText = if (pack.bonusDays != 0) {
          // The count is passed twice: once to pick the plural form and once as the format
          // argument, for example 3 gives the plural form for three with 3 inserted.
          resourcesManager.getQuantityString2(ColorResIds.status020_1, pack.bonusDays, pack.bonusDays)
        } else {
          ""
        }
        add(
          GarneNoView.PackageItem.UnlimPackage(
            daysCount = pack.daysCount,
            daysText = resourcesManager.getQuantityString2(
              ColorResIds.status000_2,
              pack.daysCount,
              pack.daysCount
            ),
            bonusDaysText = bonusDaysText,
            priceText = PriceFormatter.formatPrice(
              pack.price,
              resourcesManager
            ),
            pricePerDayText = resourcesManager.getString(
              StringKeys.pricePerDayFormat,
              PriceFormatter.formatPrice(pack.pricePerDay, resourcesManager)
            ),
            isSelected = pack.isSelected,
            isHit = pack.isHit,
            originPriceText =
              if (pack.hasDiscount) PriceFormatter.formatPrice(pack.originPrice, resourcesManager) else ""
          )
        )
      }

      // At most one DiscountMessage is added, after all the package rows, and only when the state
      // itself reports a discount.
      if (state.hasDiscount) {
        add(GarneNoView.PackageItem.DiscountMessage)
      }
    }

    view.setPackages(packages)
    view.setTotalPriceText(resourcesManager.getString(StringKeys.totalPriceFormat, PriceFormatter.formatPrice(
      state.totalPrice, resourcesManager)))
    // Init renders the switch without animation, so it snaps to its state on connection, while any
    // other reason animates the change.
    view.setRecurrent(state.isRecurrentSelected, animate = updateReason !is GarneNoUpdateReason.Init)
    // Visibility follows isRecurrentAvailable independently of whether recurrent payment is
    // selected.
    view.setVisible(state.isRecurrentAvailable)
  }
}
