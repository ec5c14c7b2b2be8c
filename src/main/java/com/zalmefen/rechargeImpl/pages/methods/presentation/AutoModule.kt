/*
 * Declares a factory that builds ControllerCallbacks for a given PaymentMethodsFragment.
 */
package com.zalmefen.rechargeImpl.pages.methods.presentation

import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment

interface AutoModule {

    fun create(fragment: PaymentMethodsFragment): ControllerCallbacks
}
