/*
 * Turns reducer view states into calls on GarvaZaView and forwards progress separately. A one-time
 * tariff and a recurrent tariff fill the same subtitle, price and name widgets. Only the recurrent
 * one drives the switch, the bound card and the next payment text. The update reason decides
 * whether the switch animates, and Empty renders nothing.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.GarvaZaReducer
import com.zalmefen.utils.exhaustive
import formatting.PriceFormatter
import app.locale.RussianLocale
import presentation.observer.ReducerObserver
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import res.ResIds
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider

internal class GarvaZaPresenter(
    reducer: GarvaZaReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: GarvaZaView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<GarvaZaReducer.ViewState>(reducer, lifecycleOwner) {

    /**
     * Gives the day of the month as two digits, followed by the month name in the Russian locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMMM", RussianLocale.locale)

    /**
     * Epoch milliseconds are read in the device's default zone, so a timestamp near midnight can
     * show different days on devices in different zones.
     */
    private fun formatDate(dateTimestamp: Long) = LocalDateTime
        .ofInstant(Instant.ofEpochMilli(dateTimestamp), ZoneId.systemDefault())
        .format(dateFormatter)

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(result: GarvaZaReducer.ViewState, updateReason: UpdateReason2) {
        when (result) {
            is GarvaZaReducer.ViewState.RecurrentTariff -> showDetails(result, updateReason)
            is GarvaZaReducer.ViewState.OneTimeTariff -> showLoadedState(result)
            is GarvaZaReducer.ViewState.Empty -> {
            }
        }.exhaustive
    }

    private fun showLoadedState(result: GarvaZaReducer.ViewState.OneTimeTariff) {
        // A null city still passes an empty string to the template, but the next line hides the
        // subtitle.
        view.setSubtitle(resourcesManager.getString(StringKeys.garvaZaSubtitle, result.city ?: ""))
        view.setSubtitleVisible(result.city != null)
        view.setDataText(PriceFormatter.formatPrice(result.price, resourcesManager))
        // A price of exactly zero hides the price widget even though its text is set.
        view.setPriceVisible(result.price != 0)
        view.setCardVisible(result.canBeProlonged)
        // daysCountLimit is passed twice: once to pick the plural form and once as the format
        // argument, so 30 selects the form for 30 and inserts 30.
        view.setPriceText(resourcesManager.getQuantityString2(ResIds.daysCount, result.daysCountLimit, result.daysCountLimit))
        view.setTariffName(result.name)
        view.setLoading(false)
    }

    private fun showDetails(result: GarvaZaReducer.ViewState.RecurrentTariff, updateReason: UpdateReason2) {
        // Init renders set the switch without animation, so a first load or reconnect shows no
        // toggle animation.
        val isInitReason = updateReason is GarvaZaUpdateReason.Init

        view.setLoading(true)
        view.setSubtitle(resourcesManager.getString(StringKeys.garvaZaSubtitle, result.city ?: ""))
        view.setSubtitleVisible(result.city != null)
        view.setDataText(PriceFormatter.formatPrice(result.price, resourcesManager))
        view.setPriceVisible(result.price != 0)
        view.setPriceText(resourcesManager.getQuantityString2(ResIds.daysCount, result.daysCountLimit, result.daysCountLimit))
        view.setCardVisible(false)
        view.setTariffName(result.name)

        when (val state = result.state) {
            is GarvaZaReducer.GarvaZaState.Disabled -> {
                view.setSwitchState(false, animate = !isInitReason)
            }
            is GarvaZaReducer.GarvaZaState.Enabled -> {
                view.setSwitchState(true, animate = !isInitReason)

                // Only the enabled state carries a bound card, and its tail becomes the Card text.
                val card = state.boundCard
                view.showCard(GarvaZaView.Card(card.tail, card.cardSystem))

                val formattedDate = formatDate(state.nextPaymentDate)
                val formattedSum = PriceFormatter.formatPrice(state.nextPaymentSum, resourcesManager)
                val nextPaymentText = resourcesManager.getString(StringKeys.nextPaymentInfo, formattedDate, formattedSum)
                view.setNextPaymentText(nextPaymentText)
            }
        }.exhaustive
    }
}
