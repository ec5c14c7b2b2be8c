/*
 * Keeps the payment-methods DI component across fragment re-creation. It is built once from the
 * parent RechargeComponent, with a module that is given this ViewModel's SupervisorJob. Clearing
 * the ViewModel cancels that job.
 */
package com.zalmefen.rechargeImpl.pages.methods.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.recharge.di.RechargeComponent
import kotlinx.coroutines.SupervisorJob
import recharge.methods.factories.PaymentMethodsComponent
import recharge.methods.factories.PaymentMethodsModule

class PaymentMethodsViewModel(private val rechargeComponent: RechargeComponent) : ViewModel() {

    companion object {

        fun viewModelFactory(rechargeComponent: RechargeComponent): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a PaymentMethodsViewModel, hence the unchecked
            // cast.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PaymentMethodsViewModel(rechargeComponent) as T
            }
        }
    }

    private val job = SupervisorJob()

    /**
     * Created on first access, which happens in the fragment's initViewModel, and reused
     * afterwards.
     */
    val presenterComponent: PaymentMethodsComponent by lazy {
        rechargeComponent.createRechargeModule(PaymentMethodsModule(job))
    }

    override fun onCleared() {
        // Cancels the job handed to PaymentMethodsModule when the ViewModel is finally discarded.
        job.cancel()
    }
}
