/*
 * A ViewModel that keeps a LorbeRexComponent across configuration changes, built as a child of the
 * FinishingByCreatorComponent passed in. That child is made from a LorbeRexModule holding
 * screenJob, so the module gets the same job that onCleared cancels. Instances should come from
 * factory, which hands the parent component to the constructor.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import finishingbycreator.FinishingByCreatorComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2
import lorberex.LorbeRexComponent
import lorberex.LorbeRexModule

class LorbeRexRetainObject(
    finishingByCreatorComponent: FinishingByCreatorComponent
) : ViewModel() {

    private val finishingByCreatorComponent: FinishingByCreatorComponent = finishingByCreatorComponent

    /**
     * One job for each retained instance. It is passed into the module and is the job cancelled in
     * onCleared.
     */
    private val screenJob: CompletableJob by LazyUtils.createLazy {
        O0_2.b()
    }

    private val module: LorbeRexModule by LazyUtils.createLazy {
        LorbeRexModule(screenJob)
    }

    val component: LorbeRexComponent by LazyUtils.createLazy {
        // Building the component reads module, and module reads screenJob, so the job and module
        // are set up before the child component exists.
        finishingByCreatorComponent.createLorbeRexComponent(module)
    }

    // Stops all work started for this screen once it is gone.
    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {

        /**
         * Give the result to ViewModelProvider so the framework can construct this class with its
         * parent component.
         */
        fun factory(finishingByCreatorComponent: FinishingByCreatorComponent): ViewModelProvider.Factory {
            return Factory(finishingByCreatorComponent)
        }

        private class Factory(
            private val finishingByCreatorComponent: FinishingByCreatorComponent
        ) : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and always builds this class, so the unchecked cast only holds
             * when the requested class is LorbeRexRetainObject.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LorbeRexRetainObject(finishingByCreatorComponent) as T
            }
        }
    }
}
