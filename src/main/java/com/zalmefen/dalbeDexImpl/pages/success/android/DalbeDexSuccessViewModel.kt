/*
 * Holds the DI component for the success page inside a ViewModel. The component then outlives
 * configuration changes of the fragment that reads it.
 */
package com.zalmefen.dalbeDexImpl.pages.success.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.presentation.ProvidersModule
import app.welsazo.DalbeDexComponent
import kotlinx.coroutines.SupervisorJob

internal class DalbeDexSuccessViewModel(
    private val parentComponent: DalbeDexComponent
) : ViewModel() {
    /**
     * The SupervisorJob is passed to ProvidersModule as the scope for this page's dependencies and
     * is cancelled in onCleared.
     */
    private val scope = SupervisorJob()
    /**
     * The component is created eagerly, when the view model is constructed.
     */
    val component = parentComponent.getFeedbackComponent()
        .create(ProvidersModule(scope))

    override fun onCleared() {
        scope.cancel()
    }
    companion object {
        fun createFactory(parentComponent: DalbeDexComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds this type, so it is only valid
                 * for requests for DalbeDexSuccessViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    DalbeDexSuccessViewModel(parentComponent) as T
            }
        }
    }
}
