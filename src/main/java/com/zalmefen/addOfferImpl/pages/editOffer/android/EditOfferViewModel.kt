/*
 * Keeps the edit-offer dependency component across fragment recreation, building it from the
 * parent component, the request and a SupervisorJob, and cancelling that job when cleared.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import addoffer.di.AddOfferModule
import kotlinx.coroutines.SupervisorJob

class EditOfferViewModel(
    parentComponent: AddOfferComponent,
    private val request: AddOfferRequest
) : ViewModel() {

    /**
     * Passed into AddOfferModule, so work tied to it stops in onCleared when the view model is
     * finally destroyed.
     */
    private val job = SupervisorJob()

    val component = parentComponent.addOfferPageComponent(AddOfferModule(job, request))

    override fun onCleared() {
        job.cancel()
    }

    companion object ViewModelFactory {
        /**
         * Ignores modelClass and always builds EditOfferViewModel; the unchecked cast holds only
         * when that class is requested.
         */
        fun createFactory(parentComponent: AddOfferComponent, request: AddOfferRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    EditOfferViewModel(parentComponent, request) as T
            }
    }

}
