/*
 * Keeps the payment screen's dependency component in a ViewModel so it survives configuration
 * changes. On the first getComponent call, the component is built from AppComponent and a module
 * given the request and a SupervisorJob. onCleared cancels that job, which stops work parented to
 * it. createFactory passes the request to the constructor for ViewModelProvider.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.utils.lazyNone
import app.draneza.di2.DraneZaComponent
import app.draneza.di2.DraneZaModule
import app.draneza.di2.DaggerDraneZaPaymentComponent
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

internal class DraneZaViewModel(
        request: DraneZaViaVariantsPaymentRequest
) : ViewModel() {

    /**
     * With a SupervisorJob, one failing child job does not cancel its sibling jobs.
     */
    private val scope = SupervisorJob()
    private val component = lazyNone { createComponent(request) }

    fun getComponent(): DraneZaComponent = component.value

    override fun onCleared() {
        scope.cancel()
    }

    /**
     * Each call builds a new component, so the lazy property above limits this to one build per
     * ViewModel.
     */
    private fun createComponent(request: DraneZaViaVariantsPaymentRequest) =
            DaggerDraneZaPaymentComponent.builder().create(
                    AppComponent.get(),
                    DraneZaModule(
                            parentJob = scope,
                            request = request
                    )
            )

    companion object ViewModelFactory2 {

        fun createFactory(request: DraneZaViaVariantsPaymentRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory is only valid for
                    // DraneZaViewModel.
                    return DraneZaViewModel(request) as T
                }
            }
        }
    }
}
