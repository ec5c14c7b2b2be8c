/*
 * Holds the payment methods sub-graph in a ViewModel so it survives configuration changes. The
 * sub-graph is created from the parent recharge component, with a SupervisorJob passed through
 * PaymentMethodsModule. onCleared cancels that job, ending coroutines launched in it. The
 * companion's factory captures the parent component so ViewModelProvider can build the holder.
 */
package com.zalmefen.rechargeImpl.pages.methods.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import paymentMethodsDi.PaymentMethodsComponent
import paymentMethodsDi.PaymentMethodsModule
import rechargeDi.RechargeComponent

public class PaymentMethodsRetainObject(
    private val rechargeComponent: RechargeComponent,
) : ViewModel() {

    private val scope: CompletableJob = SupervisorJob()
    /**
     * Lazy, so the child graph is created once on first read and then reused for the ViewModel's
     * lifetime.
     */
    public val component: PaymentMethodsComponent by lazy {
        rechargeComponent.createPaymentMethodsComponent(
            PaymentMethodsModule(scope),
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    public companion object {

        public fun createFactory(rechargeComponent: RechargeComponent): ViewModelProvider.Factory {
            return PaymentMethodsRetainObjectFactory(
                rechargeComponent = rechargeComponent
            )
        }

        private class PaymentMethodsRetainObjectFactory(
            private val rechargeComponent: RechargeComponent
        ) : ViewModelProvider.Factory {

            /**
             * Ignores modelClass and always constructs the holder from the captured parent
             * component.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PaymentMethodsRetainObject(
                    rechargeComponent = rechargeComponent
                ) as T
            }
        }
    }
}
