/*
 * Supplies the objects behind the rate-executor dialog. A repository built from the
 * RepositoryDelegate is paired with a DataLocker to build the init and update interactors and the
 * reducer. The controller receives both interactors and the reducer, and the presenter factory
 * binds the reducer to each view it is given. The job and request passed at construction are
 * shared by the controller and every presenter.
 */
package finishtask.rateexecutor.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.pelvaLio.FinishTaskRateExecutorRequest
import com.zalmefen.pelvaLioImpl.rateExecutor.android.FinishTaskRateExecutorFragmentDialog
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.FinishTaskRateExecutorReducer
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.InitFinishTaskRateExecutor
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.UpdateFinishTaskRateExecutor
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorController
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorPresenter
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import analytics.core.EventHandler
import app.resources.ResourceProvider
import repositories.FinishTaskRateExecutorRepositoryImpl
import kotlinx.coroutines.Job

/**
 * job scopes the controller's coroutine context, and request is passed unchanged to the controller
 * and to every presenter.
 */
class FinishTaskRateExecutorModule(
    private val job: Job,
    private val request: FinishTaskRateExecutorRequest,
) {

    fun provideController(
        reducer: FinishTaskRateExecutorReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        initFinishTaskRateExecutor: InitFinishTaskRateExecutor,
        updateFinishTaskRateExecutor: UpdateFinishTaskRateExecutor,
        analyticsManager: EventHandler
    ): FinishTaskRateExecutorController {
        // Adding job to the dispatcher makes it the parent Job of the resulting context, so
        // cancelling job cancels coroutines launched in that context.
        return FinishTaskRateExecutorController(
            applicationIoCoroutineDispatcher.plus(job),
            baseControllerDependencies,
            reducer,
            initFinishTaskRateExecutor,
            updateFinishTaskRateExecutor,
            request,
            analyticsManager
        )
    }

    /**
     * Each call builds a new repository around the same delegate.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate): FinishTaskRateExecutorRepositoryImpl {
        return FinishTaskRateExecutorRepositoryImpl(repositoryDelegate)
    }

    /**
     * The init interactor, the update interactor and the reducer are each built from the same
     * DataLocker and repository pair.
     */
    fun provideInitInteractor(
        dataLocker: DataLocker,
        repository: FinishTaskRateExecutorRepositoryImpl
    ): InitFinishTaskRateExecutor {
        return InitFinishTaskRateExecutor(dataLocker, repository)
    }

    fun provideUpdateInteractor(
        dataLocker: DataLocker,
        repository: FinishTaskRateExecutorRepositoryImpl
    ): UpdateFinishTaskRateExecutor {
        return UpdateFinishTaskRateExecutor(dataLocker, repository)
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: FinishTaskRateExecutorRepositoryImpl
    ): FinishTaskRateExecutorReducer {
        return FinishTaskRateExecutorReducer(dataLocker, repository)
    }

    fun providePresenterFactory(
        reducer: FinishTaskRateExecutorReducer,
        resourcesManager: ResourceProvider
    ): FinishTaskRateExecutorPresenterFactory {
        // Passes this module so the factory can read the private request each time it creates a
        // presenter.
        return PresenterFactoryImpl(reducer, this, resourcesManager)
    }

    /**
     * Nested inside the module so it can read module.request, which is private to the module.
     */
    private class PresenterFactoryImpl constructor(
        private val reducer: FinishTaskRateExecutorReducer,
        private val module: FinishTaskRateExecutorModule,
        private val resourcesManager: ResourceProvider
    ) : FinishTaskRateExecutorPresenterFactory {

        override fun createPresenter(view: FinishTaskRateExecutorFragmentDialog): FinishTaskRateExecutorPresenter {
            // The dialog fills two separate presenter parameters, and every presenter created here
            // shares the same reducer, request and resource provider.
            return FinishTaskRateExecutorPresenter(
                reducer,
                view,
                view,
                module.request,
                resourcesManager
            )
        }
    }
}
