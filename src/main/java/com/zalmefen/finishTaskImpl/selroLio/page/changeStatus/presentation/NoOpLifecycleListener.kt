/*
 * Implements the screen lifecycle callbacks with empty bodies, for screens needing none.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation

import presentation.observer.ScreenLifecycle

class NoOpLifecycleListener: ScreenLifecycle {
    override fun onStart() {}
    override fun onStop() {}
}
