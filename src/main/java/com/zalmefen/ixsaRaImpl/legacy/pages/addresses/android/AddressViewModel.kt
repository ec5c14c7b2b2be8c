/*
 * Owns the dependency graph for the addresses screen for as long as the ViewModel lives. It builds
 * the Dagger component from the request and the app component, gives it a SupervisorJob, and
 * cancels that job when the ViewModel is cleared. Callers get the component through getComponent
 * and create the ViewModel through newFactory.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import di.AppComponentHolder
import addresses.di.AddressesComponent
import addresses.di.AddressesModule
import addresses.di.DaggerAddressesComponent
import kotlinx.coroutines.SupervisorJob

public class AddressViewModel(initInfo: AddressRequest) : ViewModel() {
    /**
     * This job goes into AddressesModule, so work tied to it stops when onCleared runs.
     */
    private val scope = SupervisorJob()
    private val diComponent = DaggerAddressesComponent.builder()
        .create(
            initInfo,
            AppComponentHolder.component(),
            AppComponentHolder.component(),
            AddressesModule(scope)
        )

    override fun onCleared() {
        scope.cancel()
    }

    public fun getComponent(): AddressesComponent = diComponent

    public companion object Factory {
        public fun newFactory(request: AddressRequest): ViewModelProvider.Factory =
            AddressViewModelFactory(request)

        private class AddressViewModelFactory(private val request: AddressRequest) :
            ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds an AddressViewModel, so it only
            // works when that class is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AddressViewModel(request) as T
        }
    }
}
