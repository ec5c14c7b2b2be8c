/*
 * Keeps the unlim cart DI component across configuration changes, building it from the parent
 * TariffsComponent with a SupervisorJob that onCleared cancels when the model is discarded.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.android

import androidx.lifecycle.ViewModel
import tariffs.di.TariffsComponent
import kotlinx.coroutines.SupervisorJob
import tariffs.unlimcart.di.UnlimCartComponent
import tariffs.unlimcart.di.UnlimCartModule

internal class UnlimCartViewModel(parentDiComponent: TariffsComponent) : ViewModel() {
    private val job = SupervisorJob()
    val component: UnlimCartComponent = parentDiComponent.unlimCartComponent(UnlimCartModule(job))

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
