/*
 * Keeps the direct-payment page's DI component across configuration changes. The parent's
 * reducerFactory creates the component from a DraneZaModule that holds a SupervisorJob and the
 * request. The job is cancelled in onCleared, when the view model is cleared for good.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.draneza.di2.DraneZaComponent
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.utils.lazyNone
import app.draneZa.di.DraneZaModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class PaymentDirectlyViewModel(
    draneZaViaVariantsPaymentComponent: DraneZaComponent,
    draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
) : ViewModel() {
    /**
     * Passed into DraneZaModule, so cancelling it in onCleared also cancels child work started
     * under it.
     */
    private val scope: CompletableJob = SupervisorJob()

    val component: app.draneZa.di.DraneZaComponent by lazyNone {
        draneZaViaVariantsPaymentComponent.reducerFactory.create(
            DraneZaModule(
                scope,
                draneZaViaVariantsPaymentRequest
            )
        )
    }

    /**
     * Called once when the owner is gone for good, not on configuration changes, so the job
     * outlives rotations.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            draneZaViaVariantsPaymentComponent: DraneZaComponent,
            draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
        ) = object : ViewModelProvider.Factory {
            // modelClass is ignored, and the result is an unchecked cast of a
            // PaymentDirectlyViewModel to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PaymentDirectlyViewModel(
                    draneZaViaVariantsPaymentComponent = draneZaViaVariantsPaymentComponent,
                    draneZaViaVariantsPaymentRequest
                ) as T
        }
    }
}
