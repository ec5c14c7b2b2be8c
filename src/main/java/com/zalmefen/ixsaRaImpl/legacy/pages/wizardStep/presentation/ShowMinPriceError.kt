/*
 * Shows the given text as an info dialog title after resetting errors; null or blank text shows
 * nothing and leaves errors untouched.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest

import resources.DialogStrings

internal suspend fun IxsaRaStepController.showMinPriceError(text: String?) {
    if (text.isNullOrBlank()) return
    resetErrorsInteractor.execute()
    showDialog(
        request = InfoDialogRequest(
            title = text,
            positiveButtonLabel = resourcesManager.getString(DialogStrings.positiveButton)
        )
    )
}
