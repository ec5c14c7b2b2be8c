/*
 * Retains the finishing flow's dependency component and coroutine job across configuration
 * changes, and cancels the job when the ViewModel is cleared.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.pellerix.di.DaggerFinishingByCreatorComponent
import app.pellerix.di.FinishingByCreatorComponent
import app.pellerix.di.FinishingByCreatorModule
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class FinishingByCreatorViewModel : ViewModel() {

    /**
     * Must be assigned before component is first read, because createComponent uses it.
     */
    lateinit var dependencies: FinishingByCreatorModule

    val component: FinishingByCreatorComponent by lazyNone { createComponent() }

    private fun createComponent(): FinishingByCreatorComponent {
        return DaggerFinishingByCreatorComponent
            .factory()
            .create(AppComponent.get(), FcmDependencies.factory(), dependencies)
    }

    val scope: CompletableJob by lazyNone { createScope() }

    /**
     * A SupervisorJob, so one failing child does not cancel its siblings.
     */
    private fun createScope(): CompletableJob = SupervisorJob()

    override fun onCleared() {
        // Cancels any coroutines running under this job.
        scope.cancel()
    }

}
