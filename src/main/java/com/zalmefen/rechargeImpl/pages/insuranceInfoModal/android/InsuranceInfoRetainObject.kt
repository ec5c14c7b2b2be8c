/*
 * Keeps the insurance info dependency component alive as a ViewModel, so it survives configuration
 * changes. It also cancels the component's coroutine job when the ViewModel is cleared.
 */
package com.zalmefen.rechargeImpl.pages.insuranceInfoModal.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import insurance.InsuranceInfoComponent
import insurance.InsuranceInfoModule
import kotlinx.coroutines.SupervisorJob
import recharge.RechargeComponent

internal class InsuranceInfoRetainObject(
    private val rechargeComponent: RechargeComponent
) : ViewModel() {

    /**
     * A SupervisorJob lets one failing child coroutine fail without cancelling its siblings.
     * Cancelling it in onCleared stops all of them.
     */
    private val scope = SupervisorJob()

    val component: InsuranceInfoComponent by lazy {
        // Built once, on first access, from the parent component with a module bound to this job.
        rechargeComponent.insuranceInfoComponent(InsuranceInfoModule(scope))
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(rechargeComponent: RechargeComponent): ViewModelProvider.Factory =
            ComponentFactory(rechargeComponent)

        class ComponentFactory(private val rechargeComponent: RechargeComponent) : ViewModelProvider.Factory {
            // Returns an InsuranceInfoRetainObject whatever class is requested, so this factory is
            // only for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                InsuranceInfoRetainObject(rechargeComponent) as T
        }
    }
}
