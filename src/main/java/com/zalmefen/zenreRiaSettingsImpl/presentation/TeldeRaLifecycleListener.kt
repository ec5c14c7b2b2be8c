/*
 * Implements ScreenLifecycle with empty onStart and onStop, so neither callback does anything.
 */
package com.zalmefen.zenreRiaSettingsImpl.presentation

import presentation.observer.ScreenLifecycle

class TeldeRaLifecycleListener: ScreenLifecycle {
    override fun onStart() {
    }

    override fun onStop() {
    }

}
