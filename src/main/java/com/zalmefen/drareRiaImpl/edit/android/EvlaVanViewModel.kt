/*
 * Keeps the screen's DI component alive across configuration changes. The component is built once
 * per ViewModel from the app component and a module that receives the request and a job, and that
 * job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.drareRiaImpl.edit.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.drareRia.EvlaVanRequest
import welrobex.edit.di.DaggerEvlaVanComponent
import welrobex.edit.di.EvlaVanComponent
import welrobex.edit.di.EvlaVanModule
import app.di2.AppComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class EvlaVanViewModel(private val request: EvlaVanRequest) : ViewModel() {

    /**
     * Cancelled in onCleared, which stops work tied to this job once the screen is left for good.
     */
    private val scope: CompletableJob = SupervisorJob()

    val controller: EvlaVanComponent by lazy {
        DaggerEvlaVanComponent.factory().create(AppComponent.get(), EvlaVanModule(scope, request))
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object EvlaVanViewModelFactory {
        fun createFactory(request: EvlaVanRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds EvlaVanViewModel, so it is
                    // valid only for that class.
                    @Suppress("UNCHECKED_CAST")
                    return EvlaVanViewModel(request) as T
                }
            }
        }
    }
}
