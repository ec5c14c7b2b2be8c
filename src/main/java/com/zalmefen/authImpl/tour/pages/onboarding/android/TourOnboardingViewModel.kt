/*
 * Keeps the onboarding DI graph alive across configuration changes. The component is built once,
 * on first access, from the app component and a module carrying the request and a SupervisorJob.
 * That job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.auth.TourRequest
import app.tour.di.DaggerTourOnboardingComponent
import app.tour.di.TourOnboardingComponent
import app.tour.di.TourOnboardingModule
import kotlinx.coroutines.SupervisorJob

class TourOnboardingViewModel(private val request: TourRequest) : ViewModel() {
    private val scope = SupervisorJob()
    /**
     * Built lazily, so the graph is created only when the fragment first reads it.
     */
    val component: TourOnboardingComponent by lazy {
        DaggerTourOnboardingComponent.factory()
            .create(
                dependencies = AppComponent.get(),
                module = TourOnboardingModule(
                    job = scope,
                    request = request
                )
            )
    }

    override fun onCleared() {
        // Cancels the job handed to the module once the screen is gone for good, not on rotation.
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(request: TourRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TourOnboardingViewModel(request) as T
        }
    }
}
