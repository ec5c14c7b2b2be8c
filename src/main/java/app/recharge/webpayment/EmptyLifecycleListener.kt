/*
 * A ScreenLifecycle whose onStart and onStop have empty bodies.
 */
package app.recharge.webpayment

import presentation.observer.ScreenLifecycle

class EmptyLifecycleListener: ScreenLifecycle {
    override fun onStart() {
        // do nothing
    }

    override fun onStop() {
        // do nothing
    }

}
