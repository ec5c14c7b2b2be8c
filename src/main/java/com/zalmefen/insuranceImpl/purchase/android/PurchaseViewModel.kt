/*
 * Keeps the purchase injector alive across configuration changes: the ViewModel builds it once
 * from the request, a supervisor job and the app component, and cancels that job when cleared. The
 * nested factory lets ViewModelProvider construct it with the request argument.
 */
package com.zalmefen.insuranceImpl.purchase.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.insurance.InsurancePurchaseRequest
import insurance.purchase.di.PurchaseFragmentInjector
import purchaseDi.PurchaseInjector
import kotlinx.coroutines.SupervisorJob

internal class PurchaseViewModel(request: InsurancePurchaseRequest): ViewModel() {

    /**
     * Handed to the injector so that cancelling it in onCleared stops work tied to it; as a
     * supervisor, one failing child does not cancel its siblings.
     */
    private val scope = SupervisorJob()

    val purchaseProcessor: PurchaseFragmentInjector = PurchaseInjector.builder()
        .create(scope, request, AppComponent.get())

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(request: InsurancePurchaseRequest): ViewModelProvider.Factory {
            return PurchaseViewModelFactory(request)
        }

        private class PurchaseViewModelFactory(
            private val request: InsurancePurchaseRequest
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Returns this ViewModel whatever modelClass is requested, which is why the cast
                // is unchecked.
                return PurchaseViewModel(request) as T
            }

        }

    }

}
