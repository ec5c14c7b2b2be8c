/*
 * Keeps the renew controls' DI component alive across fragment recreation. The component is built
 * lazily from the parent component the first time presenter is read, and it receives a
 * SupervisorJob. That job is cancelled in onCleared, so work tied to it stops when the ViewModel
 * is discarded.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.renew.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.renew.RenewAdditionalControlsComponent
import app.di.renew.RenewAdditionalControlsModule
import kotlinx.coroutines.SupervisorJob
import app.di.editTask.ParentComponent

class RenewAdditionalControlsViewModel(
    private val parentComponent: ParentComponent
) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * lazy initializes synchronously by default, so the component is built once even if presenter
     * is read from several threads.
     */
    private val presenterLazy = lazy {
        createPresenter(this)
    }

    val presenter: RenewAdditionalControlsComponent
        get() = presenterLazy.value

    private fun createPresenter(viewModel: RenewAdditionalControlsViewModel): RenewAdditionalControlsComponent {
        return viewModel
            .parentComponent
            .renewControlsBuilder()
            .create(
                RenewAdditionalControlsModule(
                    job = viewModel.scope
                )
            )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            parentComponent: ParentComponent
        ): ViewModelProvider.Factory = ViewModelFactory(
            parentComponent = parentComponent
        )

        private class ViewModelFactory(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RenewAdditionalControlsViewModel(
                    parentComponent = parentComponent
                ) as T
            }
        }
    }
}
