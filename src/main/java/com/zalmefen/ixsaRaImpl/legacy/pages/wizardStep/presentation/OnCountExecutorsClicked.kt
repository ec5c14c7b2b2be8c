/*
 * Logs that the executor list was opened, then opens a LanriTroRequest screen built from the
 * current form id.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.lanriTro.LanriTroRequest

/**
 * Обработка нажатия на плашку с количеством исполнителей.
 */
internal suspend fun IxsaRaStepController.onCountExecutorsClicked() {
    eventController.onExecutorListOpened()
    val formId = currentFormIdInteractor.execute()
    openScreen(
        LanriTroRequest(
            formId
        )
    )
}
