/*
 * Holds the reason page's dependency graph across configuration changes. A SupervisorJob is
 * wrapped in LorbeRexModule, the parent SelroLioComponent builds a LorbeRexComponent from it, and
 * clearing the view model cancels that job.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.brabeno.di.SelroLioComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import finishTask.lorbeRex.LorbeRexComponent
import finishTask.lorbeRex.LorbeRexModule

internal class LorbeRexViewModel(
    private val component: SelroLioComponent
) : ViewModel() {

    companion object {

        fun createFactory(component: SelroLioComponent): ViewModelProvider.Factory {
            return object: ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // This cast is unchecked. It is correct only when the factory is asked for
                    // LorbeRexViewModel, as initDependencies does.
                    return LorbeRexViewModel(component) as T
                }
            }
        }
    }

    private val scope: CompletableJob by lazyNone {
        // A supervisor job lets one child fail without cancelling its siblings.
        SupervisorJob()
    }

    private val viewModelComponent: LorbeRexModule by lazyNone {
        LorbeRexModule(scope)
    }

    val viewModelFactory: LorbeRexComponent by lazyNone {
        component.createViewModule(viewModelComponent)
    }

    override fun onCleared() {
        // Cancelling stops work started under this job once the fragment is finally gone, not on
        // rotation.
        scope.cancel()
    }
}
