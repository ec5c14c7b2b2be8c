/*
 * Click handler that asks the fragment's controller to clear the end date of the control named in
 * its init info.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView

internal class OnDateEndClearClick(
    private val fragment: IxsaRaStepFragment,
    private val info: IxsaRaStepView.DateRangeInitInfo
) : () -> Unit {

    override fun invoke() {
        fragment.controller.onDateEndClearClick(info.controlName)
    }
}
