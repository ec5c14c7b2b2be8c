/*
 * Holds the insurance details component across configuration changes as a ViewModel. The component
 * is built lazily from the recharge component, using the page request and a job whose lifetime
 * ends when the ViewModel is cleared.
 */
package com.zalmefen.rechargeImpl.pages.insuranceDetail.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.rechargeImpl.pages.insuranceDetail.navigation.InsuranceDetailsRequest
import insurancedetailsdi.InsuranceDetailsComponent
import insurancedetailsdi.InsuranceDetailsModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import rechargedi.RechargeComponent

class InsuranceDetailsRetainObject(
    private val rechargeComponent: RechargeComponent,
    private val request: InsuranceDetailsRequest
) : ViewModel() {

    companion object {
        fun factory(
            rechargeComponent: RechargeComponent,
            request: InsuranceDetailsRequest
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return InsuranceDetailsRetainObject(rechargeComponent, request) as T
            }
        }
    }

    /**
     * A SupervisorJob, so one failing child does not cancel its siblings. It is handed to the
     * module and cancelled in onCleared.
     */
    private val scope: CompletableJob = SupervisorJob()

    /**
     * Built on first access, once per retained object.
     */
    val component: InsuranceDetailsComponent by lazy {
        rechargeComponent.insuranceDetailsComponent(InsuranceDetailsModule(request, scope))
    }

    override fun onCleared() {
        scope.cancel()
    }
}
