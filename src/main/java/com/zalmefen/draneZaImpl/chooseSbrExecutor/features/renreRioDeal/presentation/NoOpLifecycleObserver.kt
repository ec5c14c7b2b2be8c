/*
 * Satisfies the screen lifecycle interface with empty start and stop callbacks.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation

import presentation.observer.ScreenLifecycle

class NoOpLifecycleObserver : ScreenLifecycle {

    override fun onStart() { }

    override fun onStop() { }
}
