/*
 * Builds the objects of one AldeTo screen scope from dependencies the caller passes in. GetAldeTo
 * and the reducer both take a DataLocker and an EditReviewRepository. The reducer is then handed
 * on twice: the presenter factory passes it to each presenter as reducer, and createController
 * passes it to the controller as updater. The module's Job is used only by the controller.
 */
package aldeTo

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.android.AldeToFragment
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.AldeToReducer
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.GetAldeTo
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToController
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToPresenter
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import app.resources.ResourceProvider
import app.review.EditReviewRepository

/**
 * Being a data class, two modules compare equal when they hold the same Job.
 */
data class AldeToModule(
    private val job: Job
) {
    fun provideReducer(
        dataLocker: DataLocker,
        editReviewRepository: EditReviewRepository
    ): AldeToReducer =
        AldeToReducer(
            dataLocker = dataLocker,
            editReviewRepository = editReviewRepository
        )

    fun provideGetAldeTo(
        dataLocker: DataLocker,
        editReviewRepository: EditReviewRepository
    ): GetAldeTo =
        GetAldeTo(
            dataLocker = dataLocker,
            editReviewRepository = editReviewRepository
        )

    /**
     * The returned factory keeps the given reducer and builds a new presenter on every
     * createPresenter call.
     */
    fun providePresenterFactory(
        scoringAcceptedForExecutorReducer: AldeToReducer
    ): AldeToPresenterFactory =
        object : AldeToPresenterFactory {
            override fun createPresenter(host: AldeToFragment): AldeToPresenter {
                // The host fragment is passed as both view and lifecycleOwner, so it has to fill
                // both roles.
                return AldeToPresenter(
                    reducer = scoringAcceptedForExecutorReducer,
                    view = host,
                    lifecycleOwner = host
                )
            }
        }

    /**
     * Adding job to the IO dispatcher gives one context in which coroutines run on that dispatcher
     * under job, so cancelling job cancels them.
     */
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        aldeToReducer: AldeToReducer,
        getAldeTo: GetAldeTo,
        editReview: EditReview,
        editReviewRouter: EditReviewEvents,
        resourcesManager: ResourceProvider
    ): AldeToController =
        AldeToController(
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = aldeToReducer,
            baseControllerDependencies = baseControllerDependencies,
            aldeTo = getAldeTo,
            editReview = editReview,
            editReviewRouter = editReviewRouter,
            resourcesManager = resourcesManager
        )
}
