/*
 * Click handler for the end-date field: it passes the control name and a title from
 * Strings.dateEndTitle to the fragment's controller.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.DateRangeWithPeriodView

import resources.Strings

internal class OnDateEndClick(
    private val fragment: IxsaRaStepFragment,
    private val info: IxsaRaStepView.DateRangeInitInfo,
    private val view: DateRangeWithPeriodView
) : () -> Unit {

    override fun invoke() {
        // The title string is resolved through the view's context on every click, not once at
        // construction.
        fragment.controller.onDateEndClick(info.controlName, view.context.getString(Strings.dateEndTitle))
    }
}
