package com.zalmefen.tariffsImpl.presentation

import com.zalmefen.tariffsImpl.types.TariffState
import action.ViewAction

sealed class TariffsAction : ViewAction {
    /**
     * Shown when the user's tariff list is empty or fails to load.
     */
    data object TariffChoice : TariffsAction()
    /**
     * Shown when loading finds at least one of the user's tariffs.
     */
    data object MyTariffs : TariffsAction()
    /**
     * Dispatched directly when the request starts on the UNLIMITED page.
     */
    data object UnlimPackage : TariffsAction()
    data object LimitedPackage : TariffsAction()
    data object CardInfo : TariffsAction()
    data class GarvaZa(val tariffId: Long) : TariffsAction()
    data class LimitedTariff(val tariffId: Long, val state: TariffState) : TariffsAction()
    data object BindNewCard : TariffsAction()
    data object BindCard : TariffsAction()
    data object Back : TariffsAction()
    data object BackToTariffDetails : TariffsAction()
    data object GarneNoPackage : TariffsAction()
    data object BuyLimitedPackage : TariffsAction()
    data class BuyPackageSuccess(val message: String) : TariffsAction()
}
