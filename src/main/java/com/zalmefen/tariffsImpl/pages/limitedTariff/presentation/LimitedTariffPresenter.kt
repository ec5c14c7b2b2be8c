/*
 * Draws LimitedTariffReducer view states into a LimitedTariffView. As a ReducerObserver bound to
 * the lifecycle owner, it gets progress changes, which go to showProgress, and state updates. An
 * Empty state is ignored and a Value state is drawn by applyResult. applyResult always sets the
 * title, price, offers text and tariff name, then shows blocks by the limited state. NotAvailable
 * hides the content, Disabled and Enabled show the description and switch, and Enabled also shows
 * the card and the next payment. The Init update reason turns off the switch animation.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.LimitedTariffReducer
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaView
import com.zalmefen.utils.exhaustive
import formatting.PriceFormatter
import app.locale.RussianLocale
import presentation.observer.ReducerObserver
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys

internal class LimitedTariffPresenter(
    reducer: LimitedTariffReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: LimitedTariffView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<LimitedTariffReducer.ViewState>(reducer, lifecycleOwner) {

    /**
     * The "dd MMMM" pattern gives a two-digit day and the full Russian month name, so the 5th of a
     * month starts with 05.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMMM", RussianLocale.locale)

    /**
     * The epoch milliseconds are read in the device's default time zone, so near midnight UTC the
     * shown day can differ between zones.
     */
    private fun formatDate(millis: Long) =
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(millis),
            ZoneId.systemDefault()
        ).format(dateFormatter)

    private fun applyResult(
        result: LimitedTariffReducer.ViewState.Value,
        updateReason: UpdateReason2
    ) {
        // This is true both on first load and on reconnection, because the controller uses Init
        // for both.
        val isInit = updateReason is LimitedTariffUpdateReason.Init

        // A non-null city selects the key that takes two arguments, the day limit and the city.
        // Otherwise the key takes only the day limit.
        val title = when {
            result.city != null -> {
                resourcesManager.getString(StringKeys.limitedTariffTitleWithCity, result.daysCountLimit, result.city)
            }
            else -> resourcesManager.getString(StringKeys.limitedTariffTitle, result.daysCountLimit)
        }

        view.setTitle4(title)
        view.setPrice(PriceFormatter.formatPrice(result.price, resourcesManager))
        // A price of exactly 0 hides the action, and any other value shows it.
        view.setActionVisible(result.price != 0)

        val offersCount = result.offersCountLimit
        view.setPeriodText(resourcesManager.getString(StringKeys.limitedTariffOffers, offersCount))
        view.setTariffName(result.name)

        // The when is made exhaustive so that a new LimitedState subtype fails to compile until it
        // gets a branch here.
        when (val state = result.state) {
            is LimitedTariffReducer.LimitedState.NotAvailable -> {
                // Details are shown only if the tariff can be prolonged. The description, switch,
                // card and next payment text are not updated in this branch.
                view.setDetailsVisible(state.canBeProlonged)
                view.setContentVisible(false)
            }
            is LimitedTariffReducer.LimitedState.Disabled -> {
                view.setDescription(state.description)
                view.setDetailsVisible(false)
                view.setContentVisible(true)
                // The switch animates only on updates whose reason is not Init.
                view.setSwitchState(false, animate = !isInit)
            }
            is LimitedTariffReducer.LimitedState.Enabled -> {
                view.setDescription(state.description)
                view.setDetailsVisible(false)
                view.setContentVisible(true)
                view.setSwitchState(true, animate = !isInit)
                val card = state.boundCard
                // The card's tail is placed into the cardTail string, and the card system is
                // passed as is.
                view.showCard(GarvaZaView.Card(resourcesManager.getString(StringKeys.cardTail, card.tail), card.cardSystem))
                val date = formatDate(state.nextPaymentDate)
                val price = PriceFormatter.formatPrice(state.nextPaymentSum, resourcesManager)
                // A suspended payment shows only the sum. Otherwise the text has both the
                // formatted date and the sum.
                view.setNextPaymentText(when {
                    !state.temporarySuspended -> resourcesManager.getString(StringKeys.nextPaymentDateAndSum, date, price)
                    else -> resourcesManager.getString(StringKeys.nextPaymentSuspended, price)
                })
            }
        }.exhaustive
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(
        result: LimitedTariffReducer.ViewState,
        updateReason: UpdateReason2
    ) {
        // An Empty state leaves whatever the view already shows.
        when (result) {
            is LimitedTariffReducer.ViewState.Value -> applyResult(result, updateReason)
            is LimitedTariffReducer.ViewState.Empty -> Unit
        }.exhaustive
    }
}
