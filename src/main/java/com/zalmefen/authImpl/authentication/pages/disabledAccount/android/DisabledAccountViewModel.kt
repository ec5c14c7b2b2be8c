/*
 * Keeps the disabled-account Dagger component across configuration changes. The component is built
 * when the view model is constructed, from the app component and a module holding a SupervisorJob
 * and the request. A nested factory is how the request reaches the constructor.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.disabledaccount.di.DaggerDisabledAccountComponent
import app.disabledaccount.di.DisabledAccountComponent
import app.disabledaccount.di.DisabledAccountModule
import com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation.DisabledAccountRequest
import kotlinx.coroutines.SupervisorJob

internal class DisabledAccountViewModel(request: DisabledAccountRequest) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Built eagerly, so the request given to the factory is fixed for this view model's lifetime.
     */
    val component: DisabledAccountComponent =
        DaggerDisabledAccountComponent.factory()
            .create(AppComponent.get(), DisabledAccountModule(scope, request))

    /**
     * Cancelling the job ends any work launched in the module's scope once the fragment is gone
     * for good.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(request: DisabledAccountRequest): ViewModelProvider.Factory {
            return DisabledAccountViewModelFactory(request)
        }

        private class DisabledAccountViewModelFactory(private val request: DisabledAccountRequest) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always returns a DisabledAccountViewModel whatever modelClass is asked for,
                // hence the unchecked cast.
                return DisabledAccountViewModel(request) as T
            }
        }
    }
}
