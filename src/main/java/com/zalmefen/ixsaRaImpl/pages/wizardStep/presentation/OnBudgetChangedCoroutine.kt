/*
 * Suspending budget-edit handler that calls setPrice with the text and a null second value, then
 * setBudget with the text and number.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

private class OnBudgetChangedCoroutine(
    private val controller: IxsaRaStepController,
    private val budgetText: String,
    private val budget: Int,
) {
    suspend operator fun invoke() {
        controller.setPrice.execute(budgetText, null)
        controller.setBudget.execute(budgetText, budget)
    }
}
