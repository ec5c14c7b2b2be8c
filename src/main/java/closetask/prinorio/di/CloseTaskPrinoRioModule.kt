/*
 * Builds the close-task screen's interactors, reducer, controller and presenter factory from
 * graph-provided dependencies. Update, validate and the reducer each take only a DataLocker and a
 * CloseTaskInfoRepository. The loader also uses GetTask, the CloseTaskRequest and a
 * ServerUrlResolver. The controller receives all of them together with the LifecycleCallbacks used
 * as closeTaskRouter, and the presenter factory receives the reducer type as well.
 */
package closetask.prinorio.di

import app.resources.ResourceProvider
import app.taskclose.CloseTaskInfoRepository
import app.lifecycle.LifecycleCallbacks
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android.CloseTaskPrinoRioFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.CloseTaskPrinoRioReducer
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.LoadCloseTaskPrinoRio
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.UpdateCloseTaskPrinoRio
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.ValidateCloseTaskPrinoRio
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioController
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenterFactory
import kotlinx.coroutines.Job

/**
 * The constructor job is the module's only state. It ends up in the controller's coroutine
 * context, so cancelling it reaches work started there.
 */
class CloseTaskPrinoRioModule(private val job: Job) {

    fun provideUpdateCloseTaskPrinoRio(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository
    ) = UpdateCloseTaskPrinoRio(
        dataLocker,
        repository
    )

    fun provideValidateCloseTaskPrinoRio(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository
    ) = ValidateCloseTaskPrinoRio(
        dataLocker,
        repository
    )

    fun provideReducer(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository
    ) = CloseTaskPrinoRioReducer(dataLocker, repository)

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: CloseTaskPrinoRioReducer,
        loadCloseTaskPrinoRio: LoadCloseTaskPrinoRio,
        updateCloseTaskPrinoRio: UpdateCloseTaskPrinoRio,
        validateCloseTaskPrinoRio: ValidateCloseTaskPrinoRio,
        closeTaskRouter: LifecycleCallbacks
    ): CloseTaskPrinoRioController {
        return CloseTaskPrinoRioController(
            baseControllerDependencies,
            job + applicationIoCoroutineDispatcher,
            reducer,
            loadCloseTaskPrinoRio,
            updateCloseTaskPrinoRio,
            validateCloseTaskPrinoRio,
            closeTaskRouter
        )
    }

    /**
     * The CloseTaskRequest is the only navigation input given to any interactor in this module,
     * and only the loader receives it.
     */
    fun provideLoadCloseTaskPrinoRio(
        getTask: GetTask,
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository,
        request: CloseTaskRequest,
        serverUrlResolver: ServerUrlResolver
    ): LoadCloseTaskPrinoRio {
        return LoadCloseTaskPrinoRio(
            getTask,
            dataLocker,
            repository,
            request,
            serverUrlResolver
        )
    }

    fun providePresentationFactory(
        reducer: CloseTaskPrinoRioReducer,
        resourcesManager: ResourceProvider
    ): CloseTaskPrinoRioPresenterFactory {
        return object : CloseTaskPrinoRioPresenterFactory {
            /**
             * Every createPresenter call returns a new presenter. The fragment is passed for two
             * parameters, and the reducer is the instance this provider received.
             */
            override fun createPresenter(fragment: CloseTaskPrinoRioFragment) =
                CloseTaskPrinoRioPresenter(
                    reducer,
                    fragment,
                    fragment,
                    resourcesManager
                )
        }
    }
}
