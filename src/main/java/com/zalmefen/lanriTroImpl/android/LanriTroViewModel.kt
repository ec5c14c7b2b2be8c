/*
 * Keeps the screen's dependency graph alive across configuration changes. The graph is built
 * lazily from the app component and a module that carries the request and a job, which clearing
 * the view model cancels.
 */
package com.zalmefen.lanriTroImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.lanriTro.LanriTroRequest
import app.lanritro.di.LanriTroComponent
import app.lanritro.di.LanriTroComponent2
import app.lanritro.di.LanriTroModule
import kotlinx.coroutines.SupervisorJob

class LanriTroViewModel(
    private val request: LanriTroRequest
) : ViewModel() {

    /**
     * A supervisor job, so one failing child does not cancel the others under it.
     */
    private val scope = SupervisorJob()

    val component: LanriTroComponent2 by lazy {
        LanriTroComponent
            .builder()
            .create(
                AppComponent.get(),
                LanriTroModule(
                    coroutineJob = scope,
                    request = request
                )
            )
    }

    /**
     * This is called only when the owner is gone for good, not on rotation.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(request: LanriTroRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast holds because this factory is only used to request
                // LanriTroViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    LanriTroViewModel(request) as T
            }
    }
}
