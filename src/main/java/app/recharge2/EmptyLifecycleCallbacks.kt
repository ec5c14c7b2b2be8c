/*
 * ScreenLifecycle whose start and stop callbacks do nothing, for screens needing none.
 */
package app.recharge2

import presentation.observer.ScreenLifecycle

internal class EmptyLifecycleCallbacks : ScreenLifecycle {
    override fun onStart() = Unit

    override fun onStop() = Unit
}
