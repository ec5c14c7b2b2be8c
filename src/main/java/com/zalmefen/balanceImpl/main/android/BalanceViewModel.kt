/*
 * Holds a balance screen's DI component for as long as the view model lives, building it lazily
 * from the app component plus a BalanceModule given this view model's job and the BalanceRequest.
 * Clearing the view model cancels that job.
 */
package com.zalmefen.balanceImpl.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.balance.di2.BalanceComponent
import app.balance.di2.BalanceComponent2
import app.balance.di2.BalanceModule
import app.di2.AppComponent
import com.zalmefen.balance.BalanceRequest
import kotlinx.coroutines.SupervisorJob

class BalanceViewModel(private val request: BalanceRequest) : ViewModel() {

    private val job = SupervisorJob()

    /**
     * Built only on the first read of api, then reused for the view model's lifetime.
     */
    private val apiLazy = lazy { createApi(this) }

    val api: BalanceComponent get() = apiLazy.value

    private fun createApi(e: BalanceViewModel): BalanceComponent {
        return BalanceComponent2.factory().create(
            AppComponent.get(),
            BalanceModule(e.job, e.request)
        )
    }

    override fun onCleared() {
        // Cancels the job handed to BalanceModule, so work tied to it stops with the view model.
        job.cancel()
        super.onCleared()
    }

    companion object {

        fun createFactory(request: BalanceRequest) : ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                /**
                 * Always builds a BalanceViewModel, whatever modelClass asks for; the cast is
                 * unchecked.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return BalanceViewModel(request) as T
                }

            }
        }

    }
}
