/*
 * Keeps the 3-D Secure screen object across configuration changes and ties its coroutine context
 * to the view model's life. The screen is built lazily from the parent component's factory with
 * Dispatchers.Default plus a SupervisorJob, and onCleared cancels that job.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.threeds2.ThreeDsScreen
import cardpayment.di.CardPaymentComponent
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment.ThreeDsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ThreeDsViewModel(
    parentComponent: CardPaymentComponent,
    private val request: ThreeDsRequest
) : ViewModel() {

    private val job = SupervisorJob()
    /**
     * Created on first access and kept for as long as the view model lives.
     */
    val presenter: ThreeDsScreen by lazy { createPresenter(parentComponent, this) }

    private fun createPresenter(
        parentComponent: CardPaymentComponent,
        viewModel: ThreeDsViewModel
    ): ThreeDsScreen {
        val componentFactory = parentComponent.getThreeDsComponentFactory()
        val componentContext = Dispatchers.Default + viewModel.job
        return componentFactory.create(componentContext, viewModel.request)
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object Factory {
        fun createFactory(
            parentComponent: CardPaymentComponent,
            request: ThreeDsRequest
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and always builds a ThreeDsViewModel, so the unchecked
                    // cast only holds when that class is requested.
                    return ThreeDsViewModel(parentComponent, request) as T
                }
            }
    }
}
