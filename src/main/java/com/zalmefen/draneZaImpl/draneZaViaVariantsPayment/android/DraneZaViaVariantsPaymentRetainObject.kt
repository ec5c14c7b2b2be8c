/*
 * Holds the variants-payment screen's Dagger component in a ViewModel so it survives configuration
 * changes. The component is created through LazyUtils.lazyOf when getComponent is first called,
 * with the request and a Job passed into its module. Clearing the ViewModel cancels that Job.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android

import variantsPaymentDi.DraneZaViaVariantsPaymentModule
import variantsPaymentDi.DaggerDraneZaViaVariantsPaymentComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.utils.LazyUtils

import core.DispatcherProvider

import kotlinx.coroutines.Job

/**
 * @param request - параметры экрана
 */
internal class DraneZaViaVariantsPaymentRetainObject(
    request: DraneZaViaVariantsPaymentRequest
) : ViewModel() {

    /**
     * Scope handed to the module; it is cancelled only when this ViewModel is cleared.
     */
    private val scope = Job()

    private val component = LazyUtils.lazyOf {
        DaggerDraneZaViaVariantsPaymentComponent.factory().create(
            dispatchers = DispatcherProvider.get(),
            module = DraneZaViaVariantsPaymentModule(
                scope = scope,
                request = request
            )
        )
    }

    fun getComponent() = component.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        /**
         * For use with ViewModelProvider; the returned factory ignores modelClass and always
         * builds this class from the captured request.
         */
        fun factory(request: DraneZaViaVariantsPaymentRequest): ViewModelProvider.Factory {
            return Factory(request = request)
        }

        private class Factory(
            private val request: DraneZaViaVariantsPaymentRequest
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DraneZaViaVariantsPaymentRetainObject(request = request) as T
            }
        }
    }
}
