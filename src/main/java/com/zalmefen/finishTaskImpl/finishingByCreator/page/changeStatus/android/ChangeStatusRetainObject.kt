/*
 * Scopes a change-status subcomponent to a ViewModel and derives it from the parent
 * finishing-by-creator component passed in through createFactory. The first read of component
 * builds, in turn, the screen job, the module holding that job and the subcomponent itself.
 * onCleared cancels the job.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android

import Wg.FinishingByCreatorComponent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bh.ChangeStatusComponent
import bh.ChangeStatusModule
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class ChangeStatusRetainObject(
    private val finishingByCreatorComponent: FinishingByCreatorComponent
) : ViewModel() {

    private val screenJobLazy = LazyUtils.unsafeLazy { Job() }

    private val screenJob: CompletableJob
        get() = screenJobLazy.value

    private val moduleLazy = LazyUtils.unsafeLazy {
        ChangeStatusModule(
            screenJob = screenJob
        )
    }

    private val module: ChangeStatusModule
        get() = moduleLazy.value

    private val componentLazy = LazyUtils.unsafeLazy {
        finishingByCreatorComponent.createComponent(
            module = module
        )
    }

    val component: ChangeStatusComponent
        get() = componentLazy.value

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {
        /**
         * ViewModelProvider needs this factory because the class takes a constructor argument. It
         * ignores modelClass and always returns a ChangeStatusRetainObject, so request only this
         * class with it.
         */
        fun createFactory(finishingByCreatorComponent: FinishingByCreatorComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ChangeStatusRetainObject(finishingByCreatorComponent) as T
                }
            }
        }
    }
}
