/*
 * Keeps one PoliciesComponent per view model, built lazily on first access and bound to a
 * supervisor job.
 */
package com.zalmefen.insuranceImpl.policies.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import app.policies.di.PoliciesComponent
import policiesdi.PoliciesComponentFactory
import app.policies.di.PoliciesModule

class PoliciesViewModel : ViewModel() {

    /**
     * Passed into PoliciesModule, so cancelling it in onCleared ends work started in that scope.
     */
    private val scope = SupervisorJob()
    private val controllerLazy = lazyNone { createController() }

    val controller: PoliciesComponent
        get() = controllerLazy.value

    private fun createController(): PoliciesComponent {
        return PoliciesComponentFactory.factory().create(
            PoliciesModule(scope),
            AppComponent.get(),
        )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
