/*
 * Keeps the screen's DI component across configuration changes and owns a SupervisorJob that is
 * passed to the module. Clearing the ViewModel cancels that job.
 */
package com.zalmefen.drareRiaImpl.create.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import welrobex.CreateWelroBexComponent
import welrobex.CreateWelroBexModule
import welrobex.DaggerCreateWelroBexComponent

class CreateWelroBexViewModel : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Built on first access, so each ViewModel instance creates its component only once.
     */
    val component: CreateWelroBexComponent by lazy { createComponent(this) }

    private fun createComponent(viewModel: CreateWelroBexViewModel) = DaggerCreateWelroBexComponent
        .builder()
        .create(
            AppComponent.get(),
            CreateWelroBexModule(viewModel.scope)
        )

    override fun onCleared() {
        // Cancelled before the super call, so work tied to this scope stops when the screen is
        // finished for good.
        scope.cancel()

        super.onCleared()
    }
}
