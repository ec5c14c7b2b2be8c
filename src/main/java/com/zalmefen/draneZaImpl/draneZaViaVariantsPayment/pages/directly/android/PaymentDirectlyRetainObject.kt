/*
 * Retains the direct-payment page's component, built as a subcomponent of the variants-payment
 * screen's component instead of from a standalone Dagger factory. The page gets its own Job,
 * separate from the parent screen's, so clearing this ViewModel cancels only the page's work. The
 * parent component and request are captured in the lazy initializer and used on the first
 * getComponent call.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.utils.LazyUtils

import kotlinx.coroutines.Job

import paymentDirectlyDi.PaymentDirectlyModule

import variantsPaymentDi.DraneZaViaVariantsPaymentComponent

/**
 * @param draneZaViaVariantsPaymentRequest - параметры экрана
 * @param draneZaViaVariantsPaymentComponent - [DraneZaViaVariantsPaymentComponent], из которого создаётся компонент страницы
 */
internal class PaymentDirectlyRetainObject(
    draneZaViaVariantsPaymentComponent: DraneZaViaVariantsPaymentComponent,
    draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
) : ViewModel() {

    private val scope = Job()

    /**
     * The page module gets this page's own Job, not the parent's, together with the same request
     * the parent screen was opened with.
     */
    private val component = LazyUtils.lazyOf {
        draneZaViaVariantsPaymentComponent.paymentDirectlyComponentFactory().create(
            module = PaymentDirectlyModule(
                scope = scope,
                request = draneZaViaVariantsPaymentRequest
            )
        )
    }

    fun getComponent() = component.value

    /**
     * Cancels only the page Job; the parent component's scope is left to its own ViewModel.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun factory(
            draneZaViaVariantsPaymentComponent: DraneZaViaVariantsPaymentComponent,
            draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
        ): ViewModelProvider.Factory {
            return Factory(
                draneZaViaVariantsPaymentComponent = draneZaViaVariantsPaymentComponent,
                draneZaViaVariantsPaymentRequest = draneZaViaVariantsPaymentRequest
            )
        }

        private class Factory(
            private val draneZaViaVariantsPaymentComponent: DraneZaViaVariantsPaymentComponent,
            private val draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
        ) : ViewModelProvider.Factory {
            /**
             * Returns a PaymentDirectlyRetainObject built from the captured parent component and
             * request, whatever modelClass asks for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PaymentDirectlyRetainObject(
                    draneZaViaVariantsPaymentComponent = draneZaViaVariantsPaymentComponent,
                    draneZaViaVariantsPaymentRequest = draneZaViaVariantsPaymentRequest
                ) as T
            }
        }
    }
}
