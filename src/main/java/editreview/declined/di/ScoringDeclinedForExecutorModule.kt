/*
 * Supplies the reducer, controller and presenter factory for the scoring-declined-for-executor
 * screen. The reducer is built from a DataLocker and an EditReviewRepository. The controller takes
 * that reducer, the base controller dependencies, the EditReview interactor, the EditReviewEvents
 * router and the screen parameters. The presenter factory closes over the reducer and builds a
 * presenter for whichever fragment it is handed.
 */
package editreview.declined.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android.ScoringDeclinedForExecutorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.interactors.ScoringDeclinedForExecutorReducer
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorController
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.review.EditReviewRepository
import editreview.declined.di.ScoringDeclinedForExecutorComponent.ScoringDeclinedForExecutorDependencies

object ScoringDeclinedForExecutorModule {
    /**
     * Reads the parameters from the component dependencies once per call, when the controller is
     * created, and passes only them on.
     */
    @JvmStatic
    fun provideController(
        scoringDeclinedForExecutorReducer: ScoringDeclinedForExecutorReducer,
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: ScoringDeclinedForExecutorDependencies,
        editReview: EditReview,
        editReviewRouter: EditReviewEvents
    ): ScoringDeclinedForExecutorController = ScoringDeclinedForExecutorController(
        scoringDeclinedForExecutorReducer,
        baseControllerDependencies,
        dependencies.getParameters(),
        editReview,
        editReviewRouter
    )

    @JvmStatic
    fun providePresenterFactory(reducer: ScoringDeclinedForExecutorReducer): ScoringDeclinedForExecutorPresenterFactory {
        return object : ScoringDeclinedForExecutorPresenterFactory {
            override fun createPresenter(host: ScoringDeclinedForExecutorFragment): ScoringDeclinedForExecutorPresenter {
                // The fragment is passed as both the first and the third argument, so it serves
                // the presenter in two roles.
                return ScoringDeclinedForExecutorPresenter(host, reducer, host)
            }
        }
    }

    @JvmStatic
    fun provideReducer(
        dataLocker: DataLocker,
        editReviewRepository: EditReviewRepository
    ): ScoringDeclinedForExecutorReducer = ScoringDeclinedForExecutorReducer(
        dataLocker,
        editReviewRepository
    )
}
