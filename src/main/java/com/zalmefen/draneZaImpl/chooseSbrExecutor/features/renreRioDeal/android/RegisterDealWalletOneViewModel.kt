/*
 * Keeps the feature's dependency component across configuration changes. The component is built on
 * first access, once per ViewModel, from the app component and an AutoModule that holds this
 * ViewModel's SupervisorJob and request. The job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import app.renrerio.component.AutoModule
import app.renrerio.component.RegisterDealComponent
import app.renrerio.component.RegisterDealWalletOneComponent
import kotlinx.coroutines.SupervisorJob

class RegisterDealWalletOneViewModel(private val request: RegisterDealWalletOneRequest) : ViewModel() {
    private val scope = SupervisorJob()
    private val componentLazy = lazy(
        initializer = { createComponent(this) }
    )

    val component: RegisterDealComponent by componentLazy

    override fun onCleared() {
        // Cancels whatever was started under this job once the screen is gone for good.
        scope.cancel()
        super.onCleared()
    }

    companion object {
        private fun createComponent(viewModel: RegisterDealWalletOneViewModel): RegisterDealComponent {
            return RegisterDealWalletOneComponent.builder().create(
                AppComponent.get(),
                AutoModule(viewModel.scope, viewModel.request)
            )
        }

        fun createFactory(request: RegisterDealWalletOneRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory suits only
                    // RegisterDealWalletOneViewModel.
                    return RegisterDealWalletOneViewModel(request) as T
                }
            }
        }
    }
}
