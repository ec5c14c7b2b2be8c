/*
 * Builds a limited-cart component once from the parent tariffs component and its own
 * SupervisorJob, so the component outlives configuration changes. Clearing the ViewModel cancels
 * that job.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.android

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.SupervisorJob
import tariffs.limitedcart.di.LimitedCartComponent
import tariffs.limitedcart.di.LimitedCartModule
import tariffs.di.TariffsComponent

internal class CartViewModel(
    parentComponent: TariffsComponent
) : ViewModel() {
    private val scope = SupervisorJob()
    private val component = parentComponent.limitedCartComponent(LimitedCartModule(scope))

    fun getComponent(): LimitedCartComponent = component

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
