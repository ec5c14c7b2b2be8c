/*
 * Keeps the card-binding DI component alive across configuration changes and ties its coroutine
 * job to the view model's lifetime. The factory builds the view model from the parent component
 * and the request. onCleared cancels the SupervisorJob handed to the module.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.navigation.BindExecutorCardRequest
import app.addoffer.di.BindExecutorCardComponent
import app.addoffer.di.BindExecutorCardModule
import kotlinx.coroutines.SupervisorJob

class BindExecutorCardViewModel(
    parentComponent: AddOfferComponent,
    request: BindExecutorCardRequest
) : ViewModel() {

    /**
     * Handed to BindExecutorCardModule. Being a SupervisorJob, one failing child does not cancel
     * its siblings.
     */
    private val scope = SupervisorJob()

    val component: BindExecutorCardComponent = parentComponent.bindExecutorCardComponent(
        BindExecutorCardModule(scope, request)
    )

    override fun onCleared() {
        // Cancels all work started under this job once the owner is finished for good.
        scope.cancel()
    }

    companion object {
        fun createFactory(
            parentComponent: AddOfferComponent,
            request: BindExecutorCardRequest
        ) =
            object : ViewModelProvider.Factory {
                // Always builds a BindExecutorCardViewModel and casts it to T, whatever modelClass
                // is requested.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    BindExecutorCardViewModel(parentComponent, request) as T
            }
    }

}
