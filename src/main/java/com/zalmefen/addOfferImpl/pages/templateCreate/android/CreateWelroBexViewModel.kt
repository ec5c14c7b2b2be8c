/*
 * Keeps the template-creation DI component alive for the ViewModel's lifetime. The component is
 * created from the parent AddOfferComponent with a module bound to a SupervisorJob, and onCleared
 * cancels that job.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import addoffer.templatecreate.di.CreateWelroBexComponent
import addoffer.templatecreate.di.CreateWelroBexModule
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CreateWelroBexViewModel(parentComponent: AddOfferComponent) : ViewModel() {

    private val scope = SupervisorJob()

    val component: CreateWelroBexComponent =
        parentComponent.createWelroBexComponent(CreateWelroBexModule(scope))


    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * A custom factory is needed because the ViewModel takes a constructor argument that the
         * default factory cannot supply. The parent component is captured here and used for each
         * creation.
         */
        fun createFactory(parentComponent: AddOfferComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory must only be asked for
                    // CreateWelroBexViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return CreateWelroBexViewModel(parentComponent) as T
                }
            }
        }
    }
}
