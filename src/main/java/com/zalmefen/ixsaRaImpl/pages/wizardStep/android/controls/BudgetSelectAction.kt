/*
 * Turns one budget choice into a no-argument click action: it runs the local selection callback,
 * then reports the choice as an event.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

internal class BudgetSelectAction(
    private val onBudgetSelect: () -> Unit,
    private val onEvent: (FlexWizardStepEvent) -> Unit,
    private val text: String,
    private val budget: FlexWizardStepUIData.Control.Budget
) : Function0<Unit> {

    override fun invoke() {
        onBudgetSelect()
        // The event carries the label text and the budget's value, not the whole control.
        onEvent(
            FlexWizardStepEvent.BudgetSelected(
                text,
                budget.value
            )
        )
    }
}
