/*
 * Keeps the RechargeComponent alive across configuration changes. The component is built lazily
 * once from the app component, FCM dependencies, the request and a Job, and that Job is cancelled
 * when the view model is cleared.
 */
package com.zalmefen.rechargeImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.recharge.di.DaggerRechargeComponent
import app.recharge.di.RechargeComponent
import com.zalmefen.recharge.RechargeAccountRequest
import kotlinx.coroutines.Job

class RechargeViewModel constructor(private val request: RechargeAccountRequest) : ViewModel() {

    private val scope = Job()

    val paymentComponent by lazy(::createComponent)

    private fun createComponent(): RechargeComponent {
        return DaggerRechargeComponent.createComponentBuilder().create(
            AppComponent.get(),
            FcmDependencies.factory(),
            request,
            RechargeComponent.Dependencies(scope)
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(recharge: RechargeAccountRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                /**
                 * Returns a RechargeViewModel for any requested class; RechargeFragment only asks
                 * for RechargeViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RechargeViewModel(recharge) as T
                }
            }
        }
    }
}
