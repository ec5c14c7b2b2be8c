/*
 * Lists the commands the tariffs screen's view can receive, each of them a ViewAction.
 * TariffsController emits TariffChoiceAction, MyTariffsAction or UnlimPackageAction itself on
 * first connection and forwards any other instance through handleAction unchanged.
 */
package com.zalmefen.tariffsImpl.presentation

import com.zalmefen.tariffsImpl.types.TariffState
import actions.ViewAction

sealed class TariffsAction : ViewAction {
    data object TariffChoiceAction : TariffsAction()
    data object MyTariffsAction : TariffsAction()
    data object UnlimPackageAction : TariffsAction()
    data object LimitedPackageAction : TariffsAction()
    data object CardInfoAction : TariffsAction()
    data class GarvaZaAction(val tariffId: Long) : TariffsAction()
    /**
     * Sends the TariffState together with the tariff id, so the view gets both in one action.
     */
    data class LimitedTariffAction(val tariffId: Long, val state: TariffState) : TariffsAction()
    data object BindNewCardAction : TariffsAction()
    data object BindCardAction : TariffsAction()
    data object BackAction : TariffsAction()
    data object BackToTariffDetailsAction : TariffsAction()
    data object GarneNoPackageAction : TariffsAction()
    data object BuyLimitedPackageAction : TariffsAction()
    data class BuyPackageSuccessAction(val message: String) : TariffsAction()
}
