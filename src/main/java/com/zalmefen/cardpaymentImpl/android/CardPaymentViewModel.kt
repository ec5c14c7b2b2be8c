/*
 * Builds the card payment presenter component for a request and runs it on the default dispatcher
 * under a supervisor job. That job is cancelled when the view model is cleared. The nested factory
 * lets ViewModelProvider construct the view model with the request.
 */
package com.zalmefen.cardpaymentImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import cardpayment.di.CardPaymentComponent2
import com.zalmefen.cardpayment.CardPaymentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class CardPaymentViewModel(request: CardPaymentRequest) : ViewModel() {

    /**
     * A supervisor job keeps one failing child coroutine from cancelling its siblings. Cancelling
     * it in onCleared stops work launched with the context handed to the component.
     */
    private val scope = SupervisorJob()

    val presenter = CardPaymentComponent2.componentFactory()
        .create(
            request,
            Dispatchers.Default + scope,
            AppComponent.get()
        )

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(request: CardPaymentRequest): ViewModelProvider.Factory {
            return CardPaymentViewModelFactory(request)
        }

        private class CardPaymentViewModelFactory(
            private val request: CardPaymentRequest
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CardPaymentViewModel(request) as T
            }
        }
    }
}
