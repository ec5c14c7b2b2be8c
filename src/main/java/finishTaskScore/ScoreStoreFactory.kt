/*
 * Wires the score page's pieces from dependencies the enclosing graph supplies. The controller
 * runs on the IO dispatcher combined with the held job, so cancelling that job cancels whatever
 * the controller launches in that context. Each presenter built by the factory gets the reducer
 * passed to providePresenterFactory, so the controller and the presenters work on one reducer only
 * when the graph hands both the same instance.
 */
package finishTaskScore

import analytics.core.EventHandler
import app.callback.Action
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia
import com.zalmefen.pelvaLioImpl.completed.pages.score.android.EvlaViaScoreFragment
import com.zalmefen.pelvaLioImpl.completed.pages.score.interactors.EvlaViaScoreReducer
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreController
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScorePresenter
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.ScorePresenterFactory
import com.zalmefen.presentation.controller.BaseControllerDependencies
import evlaViaData.EvlaViaRepository
import kotlinx.coroutines.Job

/**
 * The score page's module: its job scopes the controller's coroutines; the rest comes from the
 * completed flow's graph.
 */
class ScoreStoreFactory(private val job: Job) {

    fun provideReducer(dataLocker: DataLocker, repository: EvlaViaRepository): EvlaViaScoreReducer =
        EvlaViaScoreReducer(dataLocker, repository)

    /**
     * The dispatcher plus the job forms one coroutine context, and the controller receives that
     * combined context, not the bare dispatcher.
     */
    fun provideController(
        reducer: EvlaViaScoreReducer,
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        updateEvlaVia: UpdateEvlaVia,
        getEvlaVia: GetEvlaVia,
        router: Action,
        request: EvlaViaRequest,
        analyticsManager: EventHandler
    ): EvlaViaScoreController = EvlaViaScoreController(
        applicationIoCoroutineDispatcher + job,
        reducer,
        baseControllerDependencies,
        updateEvlaVia,
        getEvlaVia,
        router,
        request,
        analyticsManager
    )

    fun providePresenterFactory(reducer: EvlaViaScoreReducer, resourcesManager: ResourceProvider): ScorePresenterFactory =
        object : ScorePresenterFactory {
            // The fragment fills two of the presenter's parameters, so it has to be assignable to
            // both of the types the presenter declares there.
            override fun createPresenter(fragment: EvlaViaScoreFragment): EvlaViaScorePresenter =
                EvlaViaScorePresenter(reducer, fragment, fragment, resourcesManager)
        }
}
