/*
 * A ScreenLifecycle whose onStart and onStop do nothing.
 */
package com.zalmefen.authImpl.authentication.presentation

import presentation.observer.ScreenLifecycle

class EmptyLifecycleObserver : ScreenLifecycle {

    override fun onStart() = Unit

    override fun onStop() = Unit
}
