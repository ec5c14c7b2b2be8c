/*
 * Assembles the trucking additional-characteristics tab from a Job given at construction. The
 * module holds no request: the EditTaskRequest, the edit-task interactors and the ResourceProvider
 * all arrive as arguments of provideController. A reducer built on a DataLocker and an
 * EditTaskGateway is handed to the controller as its updater. It also goes to the presentation
 * factory, which wraps it together with the resource provider in a binder for each fragment.
 */
package app.trucking.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android.TruckingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors.TruckingAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsBinder
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.Job

/**
 * Модуль страницы дополнительных характеристик грузоперевозок
 */
class TruckingAdditionalControlsModule(
    private val job: Job,
) {
    /**
     * Предоставить контроллер вкладки характеристик
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TruckingAdditionalControlsReducer,
        subscribeToEditTaskChange: ChangeSignalInteractor,
        getEditTask: GetEditTask,
        resourcesManager: ResourceProvider,
        updateEditTask: UpdateEditTask,
        request: EditTaskRequest
    ): TruckingAdditionalControlsController {
        // Adding the job to the IO dispatcher makes coroutines started in this context children of
        // the job, so cancelling the job passed to the module cancels them; the reducer goes in
        // under the name updater.
        return TruckingAdditionalControlsController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher.plus(job),
            updater = reducer,
            request = request,
            resourcesManager = resourcesManager,
            subscribeToEditTaskChange = subscribeToEditTaskChange,
            getEditTask = getEditTask,
            updateEditTask = updateEditTask
        )
    }

    /**
     * Предоставить фабрику вкладки с характеристиками
     */
    fun provideControllerFactory(
        reducer: TruckingAdditionalControlsReducer,
        resourcesManager: ResourceProvider
    ): TruckingAdditionalControlsPresenterFactory {
        // The factory keeps one reducer and one resource provider, and every binder it creates
        // shares them.
        return TruckingAdditionalControlsPresentationFactory(reducer, resourcesManager)
    }

    /**
     * Предоставить редьюсер вкладки характеристик
     */
    fun provideReducer(
        dataLocker: DataLocker,
        repository: EditTaskGateway
    ): TruckingAdditionalControlsReducer {
        // Each call builds a new reducer over the given locker and gateway; the controller and the
        // factory see the same one only when the caller passes one instance to both.
        return TruckingAdditionalControlsReducer(dataLocker, repository)
    }

    /**
     * Фабрика презентации вкладки с характеристиками
     */
    class TruckingAdditionalControlsPresentationFactory(
        private val reducer: TruckingAdditionalControlsReducer,
        private val resourcesManager: ResourceProvider
    ) : TruckingAdditionalControlsPresenterFactory {
        /**
         * The fragment fills two parameters of the binder, so it must implement both types
         * expected there.
         */
        override fun createPresenter(fragment: TruckingAdditionalControlsFragment): TruckingAdditionalControlsBinder =
            TruckingAdditionalControlsBinder(
                reducer,
                fragment,
                fragment,
                resourcesManager
            )
    }
}
