/*
 * Holds the DI component for the post-payment balance deficit screen so it outlives fragment
 * recreation. The component is built once, at construction, from the request, a supervisor job and
 * the app-wide component. onCleared cancels the job, ending work tied to it. createFactory lets
 * ViewModelProvider build this class with a request argument.
 */
package com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import app.postpayment.di.DaggerPostPaymentBalanceDeficitComponent
import app.postpayment.di.PostPaymentBalanceDeficitComponent
import app.postpayment.di.PostPaymentBalanceDeficitModule

internal class PostPaymentBalanceDeficitViewModel(request: PostPaymentBalanceDeficitRequest) : ViewModel() {
    /**
     * A SupervisorJob, so a failing child does not cancel its siblings or the job itself; only
     * onCleared ends it.
     */
    private val job: CompletableJob = SupervisorJob()

    private val component: PostPaymentBalanceDeficitComponent =
        DaggerPostPaymentBalanceDeficitComponent.factory().create(
            PostPaymentBalanceDeficitModule(job, request),
            AppComponent.get()
        )

    fun getComponent(): PostPaymentBalanceDeficitComponent = component

    override fun onCleared() {
        job.cancel()
    }

    companion object {

        fun createFactory(request: PostPaymentBalanceDeficitRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory only works when asked for this
                    // ViewModel class.
                    return PostPaymentBalanceDeficitViewModel(request) as T
                }
            }
        }
    }
}
