/*
 * Keeps this page's DI component alive across configuration changes. The first read of
 * presenterFactory creates a SupervisorJob, a LorbeRexModule using that job, and then the
 * component from the parent's component. Clearing the view model cancels the job.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.pellerix.di.FinishingByCreatorComponent
import kotlinx.coroutines.SupervisorJob
import lorberex.di.LorbeRexComponent
import lorberex.di.LorbeRexModule

internal class LorbeRexViewModel(
    private val component: FinishingByCreatorComponent
) : ViewModel() {

    private val scope by lazyNone { SupervisorJob() }
    private val interactor by lazyNone { LorbeRexModule(scope) }
    /**
     * The chain of scope, then interactor, then component is built only when this property is
     * first read.
     */
    val presenterFactory: LorbeRexComponent by lazyNone { component.createLorbeRexComponent(interactor) }


    override fun onCleared() {
        // If scope was never read, this call creates the job and then cancels it.
        scope.cancel()
    }

    companion object {

        fun create(component: FinishingByCreatorComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds LorbeRexViewModel, so use this factory
                // only for that class.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LorbeRexViewModel(component) as T
                }
            }
    }
}
