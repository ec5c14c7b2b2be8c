/*
 * An update reason that makes IxsaRaPresenter show only the validation error.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class WizardUpdateReason : UpdateReason2 {
    data object ValidationError : WizardUpdateReason()
}
