package com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation

import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the controller's view on every edit-task change signal. */
class ViewConnectedCollector(private val controller: RenewAdditionalControlsController) : FlowCollector<Unit> {

    /**
     * The signal carries no data; each emission only triggers a refresh.
     */
    override suspend fun emit(value: Unit) {
        controller.updateUi()
    }
}
