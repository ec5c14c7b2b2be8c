/*
 * Init marks renders after a first load or a reconnect.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.presentation

import com.zalmefen.presentation.updater.UpdateReason2

internal sealed class GarvaZaUpdateReason : UpdateReason2 {
    data object Init : GarvaZaUpdateReason()
}
