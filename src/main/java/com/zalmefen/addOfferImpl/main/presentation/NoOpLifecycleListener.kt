/*
 * ScreenLifecycle implementation whose onStart and onStop do nothing.
 */
package com.zalmefen.addOfferImpl.main.presentation

import presentation.observer.ScreenLifecycle

class NoOpLifecycleListener() : ScreenLifecycle {
    override fun onStart() {
    }

    override fun onStop() {
    }
}
