/*
 * A click handler: invoke starts CountExecutorsClickedCoroutine through the controller's coroutine
 * launcher and returns without waiting for it.
 */
package com.zalmefen.ixsaRaImpl.presentation

class CountExecutorsClickedAction internal constructor(
    private val controller: IxsaRaController
) : () -> Unit {

    override fun invoke() {
        launchCountExecutors()
    }

    private fun launchCountExecutors() {
        controller.launchCoroutine {
            CountExecutorsClickedCoroutine(controller = controller).invoke()
        }
    }
}
