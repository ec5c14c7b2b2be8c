/*
 * Builds the score-declined page's reducer, presenter factory and controller from their
 * dependencies. The presenter factory and the controller each take a reducer. They work on the
 * same state only when the caller passes both the same instance, because provideTormeBexReducer
 * makes a new reducer on every call.
 */
package tormebex

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android.TormeBexFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.interactors.TormeBexReducer
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexPresenterFactory
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import kotlinx.coroutines.Job

/**
 * The creator's score-declined page (no file held it; written in the form of its siblings
 * `lorberex.di.LorbeRexModule` and `daltelio.di.DalteLioModule`). The job is per page.
 */
class TormeBexModule(private val job: Job) {

    fun provideTormeBexReducer(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository
    ) = TormeBexReducer(dataLocker, finishingByCreatorRepository)

    fun provideTormeBexPresenterFactory(reducer: TormeBexReducer): TormeBexPresenterFactory =
        object : TormeBexPresenterFactory {
            // Each create() makes a new presenter around the captured reducer. The fragment is
            // passed for both of the presenter's view-side parameters.
            override fun create(view: TormeBexFragment): TormeBexPresenter = TormeBexPresenter(reducer, view, view)
        }

    /**
     * The dispatcher plus the module's job forms the controller's coroutine context. Work runs on
     * the dispatcher, and cancelling the job cancels coroutines started in that context.
     */
    fun provideTormeBexController(
        baseControllerDependencies: BaseControllerDependencies,
        editFinishingByCreator: EditFinishingByCreator,
        finishingByCreatorRouter: FinishingByCreatorActions,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TormeBexReducer
    ) = TormeBexController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + job,
        reducer,
        editFinishingByCreator,
        finishingByCreatorRouter
    )
}
