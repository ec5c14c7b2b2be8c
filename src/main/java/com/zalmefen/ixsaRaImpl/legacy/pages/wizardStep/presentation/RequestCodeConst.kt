package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

/**
 * The step page's date picker request codes (written from the controller's use; the values are the
 * ones the split-off pickers of this page send: 1001 for the start of a range, 1002 for its end).
 */
object RequestCodeConst {
    const val START_DATE_PICKER = 1001
    const val END_DATE_PICKER = 1002
}
