/*
 * Reloads the task card through the controller each time the collected flow emits, ignoring the
 * Unit value.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

import kotlinx.coroutines.flow.FlowCollector

class MainControllerOnViewConnectedCollector(private val controller: MainController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        controller.reloadTaskCard()
    }
}
