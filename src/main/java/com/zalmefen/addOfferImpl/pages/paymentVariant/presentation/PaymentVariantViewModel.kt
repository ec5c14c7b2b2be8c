/*
 * Holds the payment-variant DI component across configuration changes. The SupervisorJob handed to
 * its module is cancelled in onCleared, which ends work tied to that scope.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.presentation

import androidx.lifecycle.ViewModel
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import evriRen.PaymentVariantComponent
import evriRen.PaymentVariantModule
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class PaymentVariantViewModel(parentComponent: AddOfferComponent) : ViewModel() {

    private val scope = SupervisorJob()

    private val component: PaymentVariantComponent =
        parentComponent.paymentVariantComponent(PaymentVariantModule(scope))

    fun getComponent() = component

    override fun onCleared() {
        scope.cancel()
    }
}
