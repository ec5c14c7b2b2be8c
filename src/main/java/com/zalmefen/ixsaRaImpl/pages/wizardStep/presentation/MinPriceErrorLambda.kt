/*
 * Shows an error message in an info dialog with an acknowledge button, after first resetting the
 * step's errors.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import resources.R

internal class MinPriceErrorLambda(
    private val message: String?,
    private val controller: IxsaRaStepController
) {

    suspend operator fun invoke() {
        // A null, empty or whitespace-only message skips both the error reset and the dialog.
        if (message.isNullOrBlank()) return

        // The reset happens before the dialog request is built.
        controller.errorsResetter().execute()

        controller.showDialog(
            InfoDialogRequest(
                message = message,
                positiveButtonText = controller.resources().getString(R.string.flexible_task_wizard_step__understandable_button)
            )
        )
    }

}
