/*
 * Update reasons a wizard step can report: whether the connection is the first one, and page or
 * tab selection.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class WizardEvent : UpdateReason {
    data object FirstConnection : WizardEvent()
    data object NotFirstConnection : WizardEvent()

    data object PageSelected : WizardEvent()
    data object TabSelected : WizardEvent()
}
