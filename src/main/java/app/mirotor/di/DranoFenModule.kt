/*
 * Builds the DranoFen screen's presenter factory, controller, reducer and two interactors from a
 * Job and a DranoFenRequest held by the module. The reducer is passed to the controller as
 * uiUpdater and to each presenter. The controller runs on the IO dispatcher combined with the job.
 */
package app.mirotor.di

import analytics.core.EventHandler
import app.resources.ResourceProvider
import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.DranoFenReducer
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.PauseOffers
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.ReasonVerifier
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenController
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenPresenter
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenPresenterFactory
import kotlinx.coroutines.Job

class DranoFenModule(
    private val job: Job,
    private val request: DranoFenRequest
) {
    /**
     * The fragment is both lifecycle owner and view, and each call to the factory creates a new
     * presenter.
     */
    fun providePresenterFactory(reducer: DranoFenReducer) =
        DranoFenPresenterFactory { fragment ->
            DranoFenPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment
            )
        }

    /**
     * Dispatcher and Job are different context elements, so their order in the sum does not change
     * the resulting context.
     */
    fun provideController(
        reducer: DranoFenReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        pauseOffers: PauseOffers,
        verifyReason: ReasonVerifier,
        analyticsManager: EventHandler
    ) = DranoFenController(
        defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
        uiUpdater = reducer,
        baseControllerDependencies = baseControllerDependencies,
        pauseOffers = pauseOffers,
        request = request,
        verifyReason = verifyReason,
        analyticsManager = analyticsManager
    )

    /**
     * Each call creates a new reducer with no dependencies.
     */
    fun provideReducer() = DranoFenReducer()

    /**
     * Wraps the network interactor that resumes or pauses offers, together with a resource
     * provider.
     */
    fun providePauseOffers(
        resumePauseOffers: ResumePauseOffers,
        resourcesManager: ResourceProvider
    ) = PauseOffers(resumePauseOffers, resourcesManager)

    /**
     * The reason verifier needs no dependencies.
     */
    fun provideVerifyReason() = ReasonVerifier()
}
