package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

class BudgetComparator : Comparator<FlexWizardStepUIData.Control.Budget> {
    override fun compare(o1: FlexWizardStepUIData.Control.Budget, o2: FlexWizardStepUIData.Control.Budget): Int {
        // Ascending by type, as the legacy step page sorts its budgets; equal types compare as 0.
        return compareValues(o1.type, o2.type)
    }
}
