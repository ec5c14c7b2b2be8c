/*
 * Lazily builds a component from RegisterDealWalletOneComponentProvider using the request and app
 * dispatchers, exposes it as a public property, and cancels the job it shares with that component
 * on clear.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import coreDi.AppDispatchers
import kotlinx.coroutines.SupervisorJob
import registerDealDi.RegisterDealWalletOneComponentProvider
import registerDealDi.RegisterDealWalletOneModule

internal class RegisterDealWalletOneRetainObject(
    private val request: RegisterDealWalletOneRequest
) : ViewModel() {
    private val scope = SupervisorJob()

    /**
     * Built on first read; Kotlin's default lazy is synchronized, so concurrent readers see one
     * instance.
     */
    val component by lazy {
        RegisterDealWalletOneComponentProvider.factory().create(
            dispatcherProvider = AppDispatchers.get(),
            multiDealRequest = RegisterDealWalletOneModule(scope = scope, request = request),
        )
    }

    /**
     * The job is cancelled before the base ViewModel cleanup runs.
     */
    override fun onCleared() {
        scope.cancel()

        super.onCleared()
    }

    /**
     * Callers use this to get a ViewModelProvider factory carrying the request.
     */
    companion object RegisterDealWalletOneFactoryCompanion {
        fun createFactory(request: RegisterDealWalletOneRequest): ViewModelProvider.Factory {
            return RegisterDealWalletOneFactory(request)
        }
    }
}
