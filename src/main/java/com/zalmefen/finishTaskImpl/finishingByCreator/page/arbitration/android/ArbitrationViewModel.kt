/*
 * Keeps the arbitration DI component for as long as this ViewModel lives. The component is built
 * with a supervisor job, and onCleared cancels that job, which stops any coroutines that run under
 * it.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import nordeTec.di.ArbitrationComponent
import di.ArbitrationComponentBuilder
import nordeTec.di.ArbitrationModule
import kotlinx.coroutines.SupervisorJob

class ArbitrationViewModel: ViewModel() {
    private val scopeJob = SupervisorJob()

    val presenter: ArbitrationComponent = ArbitrationComponentBuilder.builder().create(AppComponent.get(),
        ArbitrationModule(scopeJob)
    )

    override fun onCleared() {
        scopeJob.cancel()
    }
}
