/*
 * Builds the single-select page objects by hand around a SingleSelectCacheRepository. The init,
 * update and reducer classes each take that repository type together with the DataLocker. The
 * request given to the module reaches both InitSingleSelect and every presenter, so both work from
 * the same request. The controller gets the reducer and both interactors, on a context that joins
 * the IO dispatcher with the module's job.
 */
package editTask.di.singleSelect

import app.edittask.repository.SingleSelectCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectFragment
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.InitSingleSelect
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.SingleSelectReducer
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.UpdateSingleSelect
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectController
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenter
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

class SingleSelectModule(private val job: Job, private val request: SingleSelectRequest) {

    /**
     * ioCoroutineDispatcher + job builds one CoroutineContext, and cancelling the job cancels
     * coroutines started in it. The order of the two terms does not change the result, since each
     * key appears once.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: SingleSelectReducer,
        initSingleSelect: InitSingleSelect,
        updateSingleSelect: UpdateSingleSelect
    ) =
        SingleSelectController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            reducer,
            initSingleSelect,
            updateSingleSelect
        )

    fun provideInitSingleSelect(
        dataLocker: DataLocker,
        repository: SingleSelectCacheRepository
    ) =
        InitSingleSelect(dataLocker, repository, request)

    fun providePresenter(
        reducer: SingleSelectReducer
    ): SingleSelectPresenterFactory = object : SingleSelectPresenterFactory {
        // Builds a new presenter per call. The fragment fills both the second and third slots, and
        // the module's request goes last.
        override fun createPresenter(fragment: SingleSelectFragment): SingleSelectPresenter =
            SingleSelectPresenter(
                reducer,
                fragment,
                fragment,
                request
            )
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: SingleSelectCacheRepository
    ) = SingleSelectReducer(dataLocker, repository)


    /**
     * Each call makes a new repository over the delegate, so whether the reducer and interactors
     * share one depends on the component.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate) =
        SingleSelectCacheRepository(repositoryDelegate)

    fun provideUpdateSingleSelect(
        dataLocker: DataLocker,
        repository: SingleSelectCacheRepository
    ) = UpdateSingleSelect(dataLocker, repository)
}
