/*
 * Turns every emitted Int into an appbar-offset effect on the controller, ignoring the value
 * itself.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import kotlinx.coroutines.flow.FlowCollector

class CountCollector(private val controller: OffersForCreatorController) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        controller.emitEffect(ViewAction.OnAppbarOffsetChanged)
    }
}
