/*
 * Retains one CaldeVoComponent, built on the first getComponent call through the given
 * DraneZaViaVariantsPaymentComponent's caldeVoComponentFactory. Its module holds this object's job
 * and the request. The companion's createFactory returns a CaldeVoFactory, which ViewModelProvider
 * uses to construct this class, and onCleared cancels the job.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.SupervisorJob
import viaVariantsPaymentDi.DraneZaViaVariantsPaymentComponent
import withProtectionDi.CaldeVoComponent
import withProtectionDi.CaldeVoModule

internal class CaldeVoRetainObject(
    draneZaViaVariantsPaymentComponent: DraneZaViaVariantsPaymentComponent,
    draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
) : ViewModel() {

    /**
     * The only job this object cancels, so its lifetime matches the ViewModel's.
     */
    private val scope = SupervisorJob()
    private val component: Lazy<CaldeVoComponent> = LazyUtils.createLazy {
        draneZaViaVariantsPaymentComponent
            .caldeVoComponentFactory()
            .create(
                CaldeVoModule(
                    scope = scope,
                    request = draneZaViaVariantsPaymentRequest,
                )
            )
    }

    /**
     * Each call returns the same instance once the lazy value is created.
     */
    fun getComponent(): CaldeVoComponent = component.value

    override fun onCleared() {
        scope.cancel()
    }

    companion object CaldeVoFactoryCompanion {
        fun createFactory(
            draneZaViaVariantsPaymentComponent: DraneZaViaVariantsPaymentComponent,
            draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
        ): ViewModelProvider.Factory = CaldeVoFactory(
            draneZaViaVariantsPaymentComponent,
            draneZaViaVariantsPaymentRequest
        )
    }
}
