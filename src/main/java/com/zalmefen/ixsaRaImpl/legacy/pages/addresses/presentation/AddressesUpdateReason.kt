/*
 * Reasons attached to addresses updates; AddressesPresenter checks for each one before rendering
 * the result.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class AddressesUpdateReason : UpdateReason2 {
    data object ValidationError : AddressesUpdateReason()
    data object InitMap : AddressesUpdateReason()
}
