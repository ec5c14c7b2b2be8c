/*
 * Clears the start date at path by sending the start value interactor a null timestamp with
 * isAnyDate true.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

internal class ClearStartDateLambda(
    private val controller: IxsaRaStepController,
    private val path: String?
) {

    suspend operator fun invoke() {
        controller.startValueInteractor().execute(path = path, timestamp = null, isDatePassed = false, isAnyDate = true)
    }

}
