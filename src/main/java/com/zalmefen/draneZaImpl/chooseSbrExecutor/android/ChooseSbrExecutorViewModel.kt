/*
 * Keeps the DI component for the SBR executor choice screen so it outlives configuration changes
 * of the fragment. The component is built lazily on first access from a SupervisorJob and the
 * request. onCleared cancels that job when the view model is finally discarded.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.android

import androidx.lifecycle.ViewModel
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import app.draneza.di3.ChooseSbrExecutorComponent
import app.draneza.di3.ChooseSbrExecutorComponentParams
import app.draneza.di3.ComponentFactory
import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class ChooseSbrExecutorViewModel(request: ChooseSbrExecutorRequest) : ViewModel() {

    private val scope: Job = SupervisorJob()
    val component by lazyNone { createComponent(request) }

    private fun createComponent(request: ChooseSbrExecutorRequest): ChooseSbrExecutorComponent {
        val factory = ComponentFactory.factory()
        val params = ChooseSbrExecutorComponentParams(scope, request)
        return factory.create(
            params,
            AppComponent.get(),
            FcmDependencies.factory()
        )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
