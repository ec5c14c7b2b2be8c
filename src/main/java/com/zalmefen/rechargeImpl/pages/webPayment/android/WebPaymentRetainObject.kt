/*
 * Keeps one WebPaymentComponent for a web payment screen inside a ViewModel, so the component
 * outlives configuration changes. The screen obtains the ViewModel through the factory from
 * createFactory, which passes in the recharge component and the payment request. getComponent
 * builds the component on its first call from a WebPaymentModule that holds the request and a
 * SupervisorJob. onCleared cancels that job.
 */
package com.zalmefen.rechargeImpl.pages.webPayment.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import kotlinx.coroutines.SupervisorJob
import recharge.RechargeComponent
import webpayment.WebPaymentComponent
import webpayment.WebPaymentModule

class WebPaymentRetainObject(
    private val rechargeComponent: RechargeComponent,
    private val request: WebPaymentRequest
) : ViewModel() {

    companion object {
        fun createFactory(
            rechargeComponent: RechargeComponent,
            request: WebPaymentRequest
        ): ViewModelProvider.Factory {
            return WebPaymentRetainObjectFactory(rechargeComponent, request)
        }

        private class WebPaymentRetainObjectFactory(
            private val rechargeComponent: RechargeComponent,
            private val request: WebPaymentRequest
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so this factory suits only requests for
                // WebPaymentRetainObject.
                return WebPaymentRetainObject(rechargeComponent, request) as T
            }
        }
    }

    // Cancelled when the view model is cleared
    private val job = SupervisorJob()

    /**
     * Built on the first getComponent call; every later call returns that same instance.
     */
    private val lazyComponent by lazy {
        rechargeComponent.webPaymentComponent(
            WebPaymentModule(job, request)
        )
    }

    fun getComponent(): WebPaymentComponent {
        return lazyComponent
    }

    override fun onCleared() {
        // Cancels the job handed to WebPaymentModule when the ViewModel is cleared.
        job.cancel()
    }
}
