/*
 * Routes a navigation result back into the step's interactors, choosing by result type and, for
 * dialogs, by request code; the serializable data is read as the field path.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.DatePickerDialogResult
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.navigation.results.NavigationResult
import java.io.Serializable

internal class OnRequestResultLambda(
    private val data: Serializable?,
    private val result: NavigationResult,
    private val requestCode: Int?,
    private val controller: IxsaRaStepController
) {

    suspend operator fun invoke() {
        // Data that is not a String gives a null path instead of a cast failure.
        val path = data as? String
        when (result) {
            is DatePickerDialogResult -> when (requestCode) {
                // 1001 is the code StartDateClickLambda sends with the start date picker, so that
                // result sets the start value; 1002 sets the end value, and any other code is
                // ignored.
                1001 -> controller.startValueInteractor().execute(path = path, timestamp = result.timestamp, isDatePassed = result.isDatePassed, isAnyDate = false)
                1002 -> controller.endValueInteractor().execute(path = path, timestamp = result.timestamp, isDatePassed = result.isDatePassed, isAnyDate = false)
            }

            is TextFieldEditResult -> controller.textAreaValueInteractor().execute(path = path, value = result.text)

            is TeltaVioDialogResult -> when (requestCode) {
                // Only code 1020 is handled: the selected index goes to the single-select setter
                // with both remaining arguments null; other codes and result types do nothing.
                1020 -> controller.setSingleSelectValue(path, result.selectedIndex, null, null)
            }
        }

    }

}
