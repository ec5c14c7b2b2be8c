/*
 * Passes a refusal of the settings dialog on to the view model's settingsDialogHandler.
 */
package com.ixrevan.sns.prooface.presentation

class RefuseSettingsDialogAction(
    private val viewModel: SNSLiveness3dFaceViewModel
) {

    fun run() {
        viewModel.settingsDialogHandler.onRefuse()
    }

}
