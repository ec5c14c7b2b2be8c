package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import viaVariantsPaymentDi.DraneZaViaVariantsPaymentComponent

/**
 * Always builds CaldeVoRetainObject from the component and request it was given.
 */
internal class CaldeVoFactory(
    private val draneZaViaVariantsPaymentComponent: DraneZaViaVariantsPaymentComponent,
    private val draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so the unchecked cast holds only for
     * CaldeVoRetainObject.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CaldeVoRetainObject(
            draneZaViaVariantsPaymentComponent,
            draneZaViaVariantsPaymentRequest,
        ) as T
}
