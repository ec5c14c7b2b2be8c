package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

class BudgetComparator : Comparator<FlexWizardStepUIData.Control.Budget> {
    override fun compare(o1: FlexWizardStepUIData.Control.Budget, o2: FlexWizardStepUIData.Control.Budget): Int {
        // Ascending by order, and equal orders compare as 0.
        return compareValues(o1.order, o2.order)
    }
}
