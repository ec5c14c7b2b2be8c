/*
 * Builds the screen's objects around one reducer, which wraps the data locker and repository. The
 * controller writes through it as its updater, and presenters read from it. Both provide calls
 * must get the same reducer instance for them to share state. The controller's coroutines run on
 * the IO dispatcher combined with the module's job.
 */
package daltelio.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.interactors.DalteLioReducer
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioPresenterFactory
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import kotlinx.coroutines.Job

class DalteLioModule(private val job: Job) {

    fun provideReducer(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository,
    ): DalteLioReducer {
        return DalteLioReducer(
            dataLocker,
            finishingByCreatorRepository,
        )
    }

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        editFinishingByCreator: EditFinishingByCreator,
        finishingByCreatorRouter: FinishingByCreatorActions,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DalteLioReducer,
    ): DalteLioController {
        return DalteLioController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            updater = reducer,
            editFinishingByCreator = editFinishingByCreator,
            finishingByCreatorRouter = finishingByCreatorRouter,
        )
    }

    fun providePresenter(reducer: DalteLioReducer): DalteLioPresenterFactory {
        return DalteLioPresenterProvider(reducer)
    }

    class DalteLioPresenterProvider(
        private val reducer: DalteLioReducer,
    ) : DalteLioPresenterFactory {

        override fun create(fragment: DalteLioFragment): DalteLioPresenter {
            // The fragment fills two constructor roles, so each presenter is tied to the fragment
            // it was created for.
            return DalteLioPresenter(
                fragment,
                reducer,
                fragment,
            )
        }
    }
}
