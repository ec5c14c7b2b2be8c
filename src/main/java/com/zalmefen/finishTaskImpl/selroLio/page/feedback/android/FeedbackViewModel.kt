/*
 * Keeps the feedback DI component across configuration changes, building it from the parent
 * SelroLioComponent and a module that holds a SupervisorJob. The first read of presenterProvider
 * creates the job, then the module, then the component, and the job is cancelled when the
 * ViewModel is cleared.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import feedback.FeedbackComponent
import feedback.FeedbackModule
import app.brabeno.di.SelroLioComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class FeedbackViewModel(private val selroLioComponent: SelroLioComponent): ViewModel() {
    private val scope by LazyUtils.lazyNone { createScope() }
    private val dependencies by LazyUtils.lazyNone { createDependencies() }
    val presenterProvider by LazyUtils.lazyNone { createPresenter() }

    private fun createPresenter(): FeedbackComponent {
        return selroLioComponent.createPersistenceModule(dependencies)
    }

    private fun createDependencies(): FeedbackModule {
        return FeedbackModule(scope)
    }

    private fun createScope(): CompletableJob {
        return SupervisorJob()
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * The factory ignores modelClass and always returns a FeedbackViewModel, so it should only
         * be requested for that class.
         */
        fun createFactory(selroLioComponent: SelroLioComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return FeedbackViewModel(selroLioComponent) as T
                }
            }
    }
}
