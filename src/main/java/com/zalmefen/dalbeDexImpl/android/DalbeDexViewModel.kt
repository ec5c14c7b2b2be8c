/*
 * Keeps the flow's DI component alive across configuration changes. The component is built lazily,
 * once, from the request and a SupervisorJob passed as viewModelScope. onCleared cancels that job
 * when the ViewModel is destroyed.
 */
package com.zalmefen.dalbeDexImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.utils.lazyNone
import app.welsazo.DaggerDalbeDexComponent
import app.welsazo.DalbeDexComponent
import kotlinx.coroutines.SupervisorJob

internal class DalbeDexViewModel(
    private val request: DalbeDexRequest,
) : ViewModel() {

    /**
     * Root job passed to the component; SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    private val scope = SupervisorJob()
    /**
     * The component is created on first access, from DalbeDexFragment.initPresenter.
     */
    val presenter: DalbeDexComponent by lazyNone { createPresenter() }

    override fun onCleared() {
        // Cancels all work started under this job once the fragment's ViewModel store clears this
        // ViewModel.
        scope.cancel()
    }

    private fun createPresenter(): DalbeDexComponent {
        // The new component uses the application-wide AppComponent as its parent.
        return DaggerDalbeDexComponent.factory().create(
            parentComponent = AppComponent.get(),
            dependencies = DalbeDexComponent.Dependencies(
                viewModelScope = scope,
                request = request
            )
        )
    }

    companion object {
        fun createFactory(request: DalbeDexRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Always builds DalbeDexViewModel, whatever modelClass is, so this factory
                 * suits only that class.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked and holds only when modelClass is DalbeDexViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return DalbeDexViewModel(request) as T
                }
            }
        }
    }
}
