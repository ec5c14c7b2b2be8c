/*
 * Owns the per-screen DI component and its coroutine job for one SyvoDorRequest, which live as
 * long as the fragment's ViewModel store. It also supplies the factory that builds it with that
 * request.
 */
package com.zalmefen.syvoDorImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.syvoDor.SyvoDorRequest
import kotlinx.coroutines.SupervisorJob
import syvodor.di.DaggerSyvoDorComponent
import syvodor.di.SyvoDorModule

class SyvoDorViewModel(
        request: SyvoDorRequest
) : ViewModel() {

    /**
     * Passed to SyvoDorModule. Cancelling it in onCleared stops work tied to it once the screen is
     * finished for good, not on a configuration change.
     */
    private val scope = SupervisorJob()
    val component = DaggerSyvoDorComponent.factory()
            .create(
                    SyvoDorModule(request = request, scope = scope),
                    AppComponent.get()
            )

    override fun onCleared() {
        scope.cancel()
    }

    companion object{
        fun createFactory(request: SyvoDorRequest): ViewModelProvider.Factory {
            return ReminderViewModelFactory(request)
        }

        private class ReminderViewModelFactory(
                private val request: SyvoDorRequest
        ) : ViewModelProvider.Factory {
            /**
             * The cast is valid only for SyvoDorViewModel. Any requested class gets
             * this type.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SyvoDorViewModel(request) as T
            }
        }
    }
}
