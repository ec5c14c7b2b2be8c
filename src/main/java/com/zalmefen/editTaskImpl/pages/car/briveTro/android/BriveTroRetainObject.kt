/*
 * Follows the same retained pattern without a request: a lazily built BriveTroComponent whose job
 * is cancelled in onCleared.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.android

import androidx.lifecycle.ViewModel
import automakerdi.BriveTroComponent
import automakerdi.BriveTroComponentFactory
import automakerdi.BriveTroModule
import coredi.DispatcherProvider
import kotlinx.coroutines.SupervisorJob

/**
 * Takes no constructor arguments, so the default ViewModelProvider factory can create it.
 */
class BriveTroRetainObject: ViewModel() {

    private val job = SupervisorJob()

    val component: BriveTroComponent by lazy {
        BriveTroComponentFactory.get().build(
            DispatcherProvider.get(),
            BriveTroModule(job)
        )
    }

    override fun onCleared() {
        job.cancel()
    }
}
