/*
 * Keeps the web payment dependency graph alive across fragment recreation. A SupervisorJob scope
 * and the request feed a WebPaymentModule, and the RechargeComponent turns that module into a
 * lazily built WebPaymentComponent. When the view model is cleared, onCleared cancels the scope.
 */
package com.zalmefen.rechargeImpl.pages.webPayment.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.recharge.di.RechargeComponent
import recharge.webpayment.factories.WebPaymentComponent
import recharge.webpayment.factories.WebPaymentModule
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import kotlinx.coroutines.SupervisorJob

class WebPaymentViewModel(private val rechargeComponent: RechargeComponent, private val request: WebPaymentRequest) : ViewModel() {
    companion object {
        fun createFactory(rechargeComponent: RechargeComponent, request: WebPaymentRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and a WebPaymentViewModel is always returned, so this
                // factory only suits that class.
                return WebPaymentViewModel(rechargeComponent, request) as T
            }
        }
    }

    private val scope = SupervisorJob()

    val component: WebPaymentComponent by lazy {
        rechargeComponent.createRechargeDetailsModule(WebPaymentModule(scope, request))
    }

    override fun onCleared() {
        // Cancelling the job also cancels every child job started under it.
        scope.cancel()
    }
}
