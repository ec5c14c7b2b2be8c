/*
 * Holds the policies component in a ViewModel so that it outlives configuration changes, building
 * it on the first read of component.
 */
package com.zalmefen.insuranceImpl.policies.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.LazyUtils
import dispatchers.AppDispatchers
import kotlinx.coroutines.SupervisorJob
import ui.PoliciesComponent
import ui.PoliciesComponents
import ui.PoliciesModule

class PoliciesRetainObject : ViewModel() {
    private val scope = SupervisorJob()
    private val componentLazy = LazyUtils.unsafeLazy {
        PoliciesComponents.factory().create(PoliciesModule(scope), AppDispatchers.provide())
    }
    val component: PoliciesComponent
        get() = componentLazy.value

    /**
     * Cancelling the job handed to PoliciesModule stops work tied to that scope once the ViewModel
     * is gone.
     */
    override fun onCleared() {
        scope.cancel()
    }
}
