/*
 * Assembles the multiple-selection page from a Job and a MultiSelectRequest fixed when the module
 * is built. A repository wraps a RepositoryDelegate, and the reducer and the get, init and update
 * interactors each take a DataLocker and that repository. The controller then takes the reducer,
 * the three interactors, the request, and the IO dispatcher plus the job, so coroutines started in
 * that context are children of the job and end when it is cancelled. Every provide method builds a
 * new object on each call, so whether one instance is shared is up to the caller.
 */
package app.multiselect.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectFragment
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.GetMultiSelect
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.InitMultiSelect
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.MultiSelectReducer
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.UpdateMultiSelect
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectController
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectPresenter
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import repository.MultiSelectRepository

/**
 * Модуль страницы множественного выбора
 */
class MultiSelectModule(
    private val job: Job,
    private val request: MultiSelectRequest
) {

    /**
     * Предоставить контроллер страницы множественного выбора
     */
    fun provideController(
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        reducer: MultiSelectReducer,
        getMultiSelect: GetMultiSelect,
        initMultiSelect: InitMultiSelect,
        updateMultiSelect: UpdateMultiSelect
    ): MultiSelectController =
        MultiSelectController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            reducer,
            request,
            initMultiSelect,
            updateMultiSelect,
            getMultiSelect
        )

    /**
     * Arguments are passed by name, so they bind to the matching constructor parameters whatever
     * their order there; unlike the init interactor, this one gets no request.
     */
    fun provideGetMultiSelect(
        dataLocker: DataLocker,
        repository: MultiSelectRepository
    ): GetMultiSelect {
        return GetMultiSelect(repository = repository, dataLocker = dataLocker)
    }

    fun provideInitMultiSelect(
        dataLocker: DataLocker,
        repository: MultiSelectRepository
    ): InitMultiSelect {
        // The module's request goes to this interactor too, so initialisation and the controller
        // work from the same request.
        return InitMultiSelect(dataLocker, repository, request)
    }

    fun providePresentationFactory(reducer: MultiSelectReducer): MultiSelectPresenterFactory {
        // The factory gets the module itself and reads its request when each presenter is built,
        // so every presenter gets the request given at construction.
        return MultiSelectPresentationFactory(reducer, this)
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: MultiSelectRepository
    ): MultiSelectReducer {
        // Each call makes a new reducer; the controller and the presenter factory share state only
        // if the caller hands both the same instance.
        return MultiSelectReducer(dataLocker, repository)
    }

    fun provideRepository(repositoryDelegate: RepositoryDelegate): MultiSelectRepository {
        return MultiSelectRepository(repositoryDelegate)
    }

    fun provideUpdateMultiSelect(
        dataLocker: DataLocker,
        repository: MultiSelectRepository
    ): UpdateMultiSelect {
        return UpdateMultiSelect(dataLocker, repository)
    }

    class MultiSelectPresentationFactory(
        private val reducer: MultiSelectReducer,
        private val module: MultiSelectModule
    ) : MultiSelectPresenterFactory {

        override fun create(fragment: MultiSelectFragment): MultiSelectPresenter {
            // The fragment fills two parameters, so it must implement both of the types the
            // presenter expects there.
            return MultiSelectPresenter(
                reducer,
                fragment,
                fragment,
                module.request
            )
        }

    }
}
