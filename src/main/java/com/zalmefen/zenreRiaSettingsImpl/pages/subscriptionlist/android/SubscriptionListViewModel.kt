/*
 * Keeps one feature component alive across configuration changes: the view model builds it from
 * the settings component, passing a module that holds the model's own SupervisorJob, and cancels
 * that job in onCleared. The nested factory lets ViewModelProvider construct the model with that
 * settings component.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import app.di.providers.ZenreRiaSettingsComponent
import app.zenreria.TeldeRaListComponent
import app.zenreria.TeldeRaListModule

class SubscriptionListViewModel(
    teldeRaComponent: ZenreRiaSettingsComponent
) : ViewModel() {

    private val scope = SupervisorJob()

    val presenter: TeldeRaListComponent = teldeRaComponent
        .provideSubscriptionListFeature(TeldeRaListModule(scope))

    override fun onCleared() {
        scope.cancel()
    }

    companion object Factory {
        fun createFactory(
            teldeRaComponent: ZenreRiaSettingsComponent
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory builds a SubscriptionListViewModel
                    // for any requested class and the unchecked cast returns it as T.
                    return SubscriptionListViewModel(teldeRaComponent) as T
                }
            }
        }
    }
}
