/*
 * Keeps the SyvaLin feature component across configuration changes. The component is built from
 * the ZenreRiaSettingsComponent with a SyvaLinModule that is given a SupervisorJob, and that job
 * is cancelled when the ViewModel is cleared. The factory is how SyvaLinFragment passes in the
 * parent component, since this ViewModel needs a constructor argument.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import app.di.syvalin.SyvaLinModule
import app.di.providers.ZenreRiaSettingsComponent

class SyvaLinViewModel(
    teldeRaComponent: ZenreRiaSettingsComponent
) : ViewModel() {

    private val scope = SupervisorJob()
    val presenter = teldeRaComponent.provideSyvaLinFeature(SyvaLinModule(scope))

    override fun onCleared() {
        // Cancels the job handed to SyvaLinModule, once this ViewModel is cleared.
        scope.cancel()
    }

    companion object {

        /**
         * Each call returns a new factory around the given component. The ViewModelProvider only
         * uses it when no SyvaLinViewModel exists yet for the owner.
         */
        fun factory(teldeRaComponent: ZenreRiaSettingsComponent): ViewModelProvider.Factory =
            SyvaLinViewModelFactory(teldeRaComponent)

        private class SyvaLinViewModelFactory(
            private val teldeRaComponent: ZenreRiaSettingsComponent
        ) : ViewModelProvider.Factory {

            // Always builds a SyvaLinViewModel, whatever class is requested; the cast is
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SyvaLinViewModel(teldeRaComponent) as T
        }
    }
}
