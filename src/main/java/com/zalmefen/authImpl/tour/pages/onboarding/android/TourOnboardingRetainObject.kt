/*
 * Retains the tour onboarding dependency graph in a ViewModel, building a standalone component
 * from the shared AppDispatchers and a module that carries the TourRequest and a SupervisorJob.
 * The request is fixed when createFactory creates the instance, and the job is cancelled in
 * onCleared.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.android

import touronboardingdi.DaggerTourOnboardingComponent
import touronboardingdi.TourOnboardingComponent
import touronboardingdi.TourOnboardingModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.auth.TourRequest
import kotlinx.coroutines.SupervisorJob
import appdi.AppDispatchers

internal class TourOnboardingRetainObject(
    private val request: TourRequest
) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Lazy, so the graph is built on first read, and the same instance is then returned until the
     * ViewModel is cleared.
     */
    val component: TourOnboardingComponent by lazy {
        DaggerTourOnboardingComponent.factory()
            .build(
                appDispatchers = AppDispatchers.get(),
                module = TourOnboardingModule(
                    scope = scope,
                    request = request
                )
            )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(
            request: TourRequest
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TourOnboardingRetainObject(request) as T
            }
        }
    }

}
