/*
 * Keeps the dependency component for the sign-in screen across configuration changes. The
 * component is built lazily from the request, a SupervisorJob and the application component. When
 * the view model is cleared, the job is cancelled, which ends work tied to it.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import galvetor.GalveTorComponent
import galvetor.GalveTorModule
import galvetor.DaggerGalveTorComponent
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import kotlinx.coroutines.SupervisorJob

class GalveTorViewModel(
    private val request: GalveTorRequest,
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings.
     */
    private val job = SupervisorJob()
    /**
     * Built on first access, which happens in the fragment's setupViewModel.
     */
    val component by lazy { createComponent() }

    override fun onCleared() {
        job.cancel()
    }

    private fun createComponent(): GalveTorComponent {
        return DaggerGalveTorComponent.builder()
            .create(
                GalveTorModule(job, request),
                AppComponent.get(),
            )
    }

    companion object ViewModelFactory {
        /**
         * Ignores modelClass and always builds GalveTorViewModel, which is why the cast is
         * unchecked.
         */
        fun createFactory(request: GalveTorRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Always built with the request captured when the factory was created.
                    return GalveTorViewModel(request = request) as T
                }
            }
        }
    }
}
