package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.presentation.updater.UpdateReason

/**
 * Why the root step page is redrawn: the view connected for the first time or again, a date tab or
 * page was picked, or the price is under its minimum (the message to show).
 */
sealed class IxsaRaStepAction : UpdateReason {
    data object ViewConnected : IxsaRaStepAction()
    data object ViewReconnected : IxsaRaStepAction()
    data object TabSelected : IxsaRaStepAction()
    data object PageSelected : IxsaRaStepAction()
    data class MinPriceError(val error: String?) : IxsaRaStepAction()
}
