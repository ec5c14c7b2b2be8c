/*
 * Keeps this page's dependency graph alive for the ViewModel's lifetime. A SupervisorJob is
 * created lazily and handed to DalteLioModule, and the parent FinishingByCreatorComponent turns
 * that module into the page component. The job is cancelled once the ViewModel is cleared.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.pellerix.di.FinishingByCreatorComponent
import kotlinx.coroutines.SupervisorJob
import daltelio.di.DalteLioModule

class DalteLioViewModel(
    private val finishingByCreatorComponent: FinishingByCreatorComponent
) : ViewModel() {

    private val scope by lazyNone {
        SupervisorJob()
    }

    private val controller by lazyNone {
        DalteLioModule(scope)
    }

    val component by lazyNone {
        finishingByCreatorComponent.createDalteLioComponent(controller)
    }

    /**
     * Runs only when the owner is destroyed for good, not on recreation, so work tied to scope
     * outlives configuration changes.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(finishingByCreatorComponent: FinishingByCreatorComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored; this factory always builds DalteLioViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return DalteLioViewModel(finishingByCreatorComponent) as T
                }
            }
        }
    }
}
