/*
 * Provides the change-status controller and a no-op listener. The job given at construction is
 * added to the IO dispatcher, so coroutines the controller launches with that context belong to
 * the job.
 */
package selroLio

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.ChangeStatusController
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.NoOpLifecycleListener
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.NoOpUpdater
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies

import kotlinx.coroutines.Job

class ChangeStatusModule(private val job: Job) {
    /**
     * Returns a new NoOpLifecycleListener on every call.
     */
    fun provideReducer() = NoOpLifecycleListener()
    /**
     * Each call builds a controller with its own fresh NoOpUpdater. Here the coroutine context is
     * the second argument, after dependencies.
     */
    fun provideController(
        dependencies: BaseControllerDependencies,
        editSelroLio: EditSelroLio,
        selroLioRouter: FinishingActionListener,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher
    ) = ChangeStatusController(
        dependencies,
        ioCoroutineDispatcher + job,
        NoOpUpdater(),
        editSelroLio,
        selroLioRouter
    )
}
