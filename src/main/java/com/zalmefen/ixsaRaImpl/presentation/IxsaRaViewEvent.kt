package com.zalmefen.ixsaRaImpl.presentation

import actions.ViewAction

/**
 * Events the root wizard's controller sends its frame about the shown page.
 */
sealed class IxsaRaViewEvent : ViewAction {

    /** The step was refused: the shown page shows its fields' errors. */
    object ShowStepValidation : IxsaRaViewEvent()
}
