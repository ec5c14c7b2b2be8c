/*
 * Start-date click handler: unlike the end-date handler, its title comes from tabTitleOf for the
 * position captured at construction, not from a fixed string.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView

internal class OnDateStartClick(
    private val fragment: IxsaRaStepFragment,
    private val info: IxsaRaStepView.DateRangeInitInfo,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        fragment.controller.onDateStartClick(
            info.controlName,
            IxsaRaStepFragment.tabTitleOf(fragment, position)
        )
    }
}
