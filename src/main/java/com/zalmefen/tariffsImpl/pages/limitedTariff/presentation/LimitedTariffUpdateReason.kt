/*
 * Update reasons for this screen. Init disables the switch animation in LimitedTariffPresenter.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class LimitedTariffUpdateReason : UpdateReason2 {

    data object Init : LimitedTariffUpdateReason()
}
