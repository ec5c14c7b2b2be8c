/*
 * Holds the BriveTro dependency component for as long as this view model lives. It passes the
 * component a SupervisorJob, which is cancelled in onCleared.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.brivetro.di.BriveTroComponent
import app.brivetro.di.BriveTroDi
import app.brivetro.di.BriveTroModule
import kotlinx.coroutines.SupervisorJob

class BriveTroViewModel : ViewModel() {

    private fun createComponent(viewModel: BriveTroViewModel): BriveTroComponent {
        return BriveTroDi.factory()
            .create(dependencies = AppComponent.get(), module = BriveTroModule(viewModel.job))
    }

    val component: BriveTroComponent by lazy { createComponent(this) }

    /**
     * Declared after component, but component is lazy, so job is initialised before
     * createComponent first reads it.
     */
    private val job = SupervisorJob()

    override fun onCleared() {
        job.cancel()
    }
}
