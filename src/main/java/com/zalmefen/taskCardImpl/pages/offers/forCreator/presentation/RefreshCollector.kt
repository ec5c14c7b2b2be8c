/*
 * On each refresh signal, reloads the creator's offers through the controller, then emits a
 * screen-selection notification effect.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(private val controller: OffersForCreatorController) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        controller.launchCoroutine {
            controller.updateOffersForCreator.reloadOffersForCreator()
            // Not reached if the reload throws.
            controller.emitEffect(ViewAction.NotifyAboutCurrentScreenSelection)
        }
    }
}
