/*
 * Observes MyTariffsReducer results and turns each value state into display rows sent to
 * MyTariffsView. Each reducer item becomes a TariffItem whose description text is picked by item
 * kind and State. The ACTIVE text includes an end date, worked out as the current time plus the
 * remaining time. That date is formatted in the device's time zone with Russian month names. Empty
 * states leave the view as it was.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.presentation

import androidx.lifecycle.LifecycleOwner
import app.locale.RussianLocale
import strings.PluralKeys
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.MyTariffsReducer
import com.zalmefen.utils.exhaustive
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason2

/**
 *
 * Отображает полученные от редьюсера данные
 *
 */
internal class MyTariffsPresenter(
    reducer: MyTariffsReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider,
    private val view: MyTariffsView
) : ReducerObserver<MyTariffsReducer.MelteBex>(reducer, lifecycleOwner) {

    /**
     * The pattern gives a two-digit day and the full month name in the Russian locale, with no
     * year or time.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMMM", RussianLocale.locale)

    /**
     * millisTime is an absolute epoch millisecond value. Because it is converted in the system
     * default zone, the same instant can show a different day on devices set to different zones.
     */
    private fun formatDate(millisTime: Long): String {
        val localTariff = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(millisTime),
            ZoneId.systemDefault()
        )
        return localTariff.format(dateFormatter)
    }

    private fun mapTariffs(result: MyTariffsReducer.MelteBex.ValueState) {
        val tariffList: MutableList<MyTariffsView.TariffItem> = mutableListOf()

        // One row is made for each reducer item, in the same order. An empty myTariffs still
        // produces an empty list that is sent to showTariffs.
        result.myTariffs.forEach { tariffElement ->
            tariffList.add(
                when (tariffElement) {
                    is MyTariffsReducer.TariffItem.BaseTariff -> {
                        // Every BaseTariff becomes a LIMITED row, which the controller later
                        // routes through GetTariffState and LimitedTariffAction.
                        MyTariffsView.TariffItem(
                            tariffElement.id,
                            tariffElement.name,
                            when (tariffElement.state) {
                                MyTariffsReducer.State.ACTIVE -> {
                                    // offersRemain is passed twice, first as the quantity that
                                    // picks the plural form, then as a format argument before the
                                    // date. timeRemain is added to the current time in
                                    // milliseconds, so with 86400000 left the date shown is
                                    // tomorrow's.
                                    resourcesManager.getQuantityString2(
                                        PluralKeys.tariffLimitedActive,
                                        tariffElement.offersRemain,
                                        tariffElement.offersRemain,
                                        formatDate(System.currentTimeMillis() + tariffElement.timeRemain)
                                    )
                                }
                                MyTariffsReducer.State.RECURRENT -> {
                                    resourcesManager.getString(
                                        StringKeys.tariffLimitedRecurrent,
                                        tariffElement.offersRemain
                                    )
                                }
                                // PAUSED and EXPIRED use the same strings for both tariff kinds.
                                MyTariffsReducer.State.PAUSED -> {
                                    resourcesManager.getString(StringKeys.tariffPaused)
                                }
                                MyTariffsReducer.State.EXPIRED -> {
                                    resourcesManager.getString(StringKeys.tariffExpired)
                                }
                            },
                            MyTariffsView.TariffType.LIMITED
                        )
                    }
                    is MyTariffsReducer.TariffItem.GarvaZa -> {
                        // Every GarvaZa item becomes an UNLIM row, which the controller routes
                        // straight to GarvaZaAction by id.
                        MyTariffsView.TariffItem(
                            tariffElement.id,
                            tariffElement.name,
                            when (tariffElement.state) {
                                MyTariffsReducer.State.ACTIVE -> {
                                    // Unlimited active text carries only the end date, with no
                                    // remaining count.
                                    resourcesManager.getString(
                                        StringKeys.tariffUnlimActive,
                                        formatDate(System.currentTimeMillis() + tariffElement.timeRemain)
                                    )
                                }
                                MyTariffsReducer.State.RECURRENT -> {
                                    resourcesManager.getString(StringKeys.tariffUnlimRecurrent)
                                }
                                MyTariffsReducer.State.PAUSED -> {
                                    resourcesManager.getString(StringKeys.tariffPaused)
                                }
                                MyTariffsReducer.State.EXPIRED -> {
                                    resourcesManager.getString(StringKeys.tariffExpired)
                                }
                            },
                            MyTariffsView.TariffType.UNLIM
                        )
                    }
                }
            )
        }
        // The full list is handed over in a single call for each value state.
        view.showTariffs(tariffList)
    }

    /**
     * Called by ReducerObserver for each result. EmptyState does nothing, so any list already on
     * screen stays as it is.
     */
    override fun onResultUpdated(result: MyTariffsReducer.MelteBex, updateReason: UpdateReason2) {
        when (result) {
            is MyTariffsReducer.MelteBex.ValueState -> {
                mapTariffs(result)
            }
            is MyTariffsReducer.MelteBex.EmptyState -> {
                // nothing
            }
        }.exhaustive
    }
}
