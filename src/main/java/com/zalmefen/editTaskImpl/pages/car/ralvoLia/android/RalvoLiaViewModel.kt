/*
 * Holds the RalvoLia dependency graph across configuration changes. The Dagger component is built
 * lazily from the app component and a module that gets this view model's supervisor job and
 * request. onCleared cancels that job when the view model is discarded.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import ralvolia.di.RalvoLiaComponent
import ralvolia.di.RalvoLiaModule
import ralvolia.di.DaggerRalvoLiaComponent
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class RalvoLiaViewModel(private val request: RalvoLiaRequest) : ViewModel() {

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings. Cancelling it in
     * onCleared ends every child job still attached to it.
     */
    private val scope: CompletableJob = SupervisorJob()

    /**
     * Built on first access and then reused by every fragment instance that receives this view
     * model.
     */
    val component: RalvoLiaComponent by lazy { createComponent(this) }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        private fun createComponent(viewModel: RalvoLiaViewModel): RalvoLiaComponent {
            return DaggerRalvoLiaComponent.builder()
                .build(
                    AppComponent.get(),
                    RalvoLiaModule(viewModel.scope, viewModel.request)
                )
        }

        fun createFactory(request: RalvoLiaRequest): ViewModelProvider.Factory {
            return RalvoLiaViewModelFactory(request)
        }

        /**
         * Ignores modelClass; the unchecked cast holds only when RalvoLiaViewModel is requested.
         */
        private class RalvoLiaViewModelFactory(private val request: RalvoLiaRequest) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RalvoLiaViewModel(request) as T
        }
    }
}
