/*
 * Keeps a RaltaNoComponent in a ViewModel so it outlives recreation of the screen, building it
 * from the card payment parent component and the request. The component is built on its first
 * read, bound to the main dispatcher plus a Job that onCleared cancels, which ends its coroutines.
 * Screens get the instance through createFactory, because the constructor takes arguments that the
 * default ViewModel factory cannot supply.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cardpayment.di.CardPaymentComponent
import com.zalmefen.cardpayment.RaltaNoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import raltano.di.RaltaNoComponent

class RaltaNoRetainObject(
    parentComponent: CardPaymentComponent,
    private val request: RaltaNoRequest
) : ViewModel() {

    // Cancelled in onCleared, ending the component's work
    private val scope = Job()

    val component: RaltaNoComponent by lazy {
        parentComponent.getNewCardComponentFactory()
            .create(Dispatchers.Main + scope, request)
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(
            parentComponent: CardPaymentComponent,
            request: RaltaNoRequest
        ): ViewModelProvider.Factory {
            return ViewModelFactory(parentComponent, request)
        }

        private class ViewModelFactory(
            private val parentComponent: CardPaymentComponent,
            private val request: RaltaNoRequest
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is not checked, so the unchecked cast holds only when the caller asks
                // for RaltaNoRetainObject.
                return RaltaNoRetainObject(parentComponent, request) as T
            }
        }
    }
}
