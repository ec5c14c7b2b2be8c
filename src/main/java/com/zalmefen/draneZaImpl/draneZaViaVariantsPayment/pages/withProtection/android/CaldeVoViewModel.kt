/*
 * Creates the page's CaldeVoComponent through the parent's stateFactory, using a CaldeVoModule
 * that carries a SupervisorJob and the request, and cancels that job in onCleared. CaldeVoFragment
 * gets instances only through createFactory passed to ViewModelProvider.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.draneza.di2.DraneZaComponent
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import melderia.CaldeVoComponent
import melderia.CaldeVoModule

/**
 * Owns the page's DI component so it outlives configuration changes. The component is built from
 * the parent's DraneZaComponent and the request.
 */
internal class CaldeVoViewModel(
    draneZaViaVariantsPaymentComponent: DraneZaComponent,
    draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
) : ViewModel() {
    /**
     * Handed to CaldeVoModule, so any work the component starts under it is cancelled together in
     * onCleared.
     */
    private val scope: CompletableJob = SupervisorJob()

    /**
     * The lambda passed to lazyNone builds the component, and the fragment reads it right after
     * getting the view model.
     */
    val component: CaldeVoComponent by lazyNone {
        draneZaViaVariantsPaymentComponent.stateFactory.create(
            CaldeVoModule(
                scope,
                draneZaViaVariantsPaymentRequest
            )
        )
    }

    /**
     * Runs only when the view model is finally cleared, so rotations keep the job and component
     * alive.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(
            draneZaViaVariantsPaymentComponent: DraneZaComponent,
            draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
        ) = object : ViewModelProvider.Factory {
            // modelClass is ignored, so only CaldeVoViewModel is produced.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CaldeVoViewModel(
                    draneZaViaVariantsPaymentComponent = draneZaViaVariantsPaymentComponent,
                    draneZaViaVariantsPaymentRequest
                ) as T
        }
    }
}
