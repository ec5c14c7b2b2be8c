/*
 * Builds the declined-task scoring page's reducer, controller and presenter factory from Dagger
 * providers. The reducer factory combines a data locker with the review-edit repository. The
 * controller and presenter-factory factories each take a reducer provider, so whether they end up
 * with one shared reducer depends on how the wiring graph scopes that provider. Each class is
 * reachable only through its static create, and its get() reads the providers at call time.
 */
package app.scoringdeclinedforexecutor

import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android.ScoringDeclinedForExecutorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.interactors.ScoringDeclinedForExecutorReducer
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorController
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import dagger.internal.Factory
import dagger.internal.Provider
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorComponent.ScoringDeclinedForExecutorDependencies

// The generated factories of the page's graph (DaggerEditReviewComponent): each get() builds a new
// object from its providers.

class ScoringDeclinedForExecutorReducerFactory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>
) : Factory<ScoringDeclinedForExecutorReducer> {
    /**
     * Both providers are called on every get(), so each reducer holds whatever locker and
     * repository the providers return at that moment.
     */
    override fun get(): ScoringDeclinedForExecutorReducer = ScoringDeclinedForExecutorReducer(dataLockerProvider.get(), repositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<EditReviewRepository>) =
            ScoringDeclinedForExecutorReducerFactory(dataLockerProvider, repositoryProvider)
    }
}

/**
 * Feeds the controller the reducer, the base controller dependencies, the page's coroutine
 * context, the edit-review interactor and the review events.
 */
class ScoringDeclinedForExecutorControllerFactory private constructor(
    private val reducerProvider: Provider<ScoringDeclinedForExecutorReducer>,
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val dependenciesProvider: Provider<ScoringDeclinedForExecutorDependencies>,
    private val editReviewProvider: Provider<EditReview>,
    private val editReviewEventsProvider: Provider<EditReviewEvents>
) : Factory<ScoringDeclinedForExecutorController> {
    /**
     * Only the context is taken out of ScoringDeclinedForExecutorDependencies, so the controller
     * receives a bare CoroutineContext. The positional order must match the controller's
     * constructor: reducer, base dependencies, context, edit-review interactor, events.
     */
    override fun get(): ScoringDeclinedForExecutorController = ScoringDeclinedForExecutorController(
        reducerProvider.get(),
        baseControllerDependenciesProvider.get(),
        dependenciesProvider.get().context,
        editReviewProvider.get(),
        editReviewEventsProvider.get()
    )

    /**
     * Same static entry point as the reducer factory, taking one provider per controller argument.
     */
    companion object {
        @JvmStatic
        fun create(
            reducerProvider: Provider<ScoringDeclinedForExecutorReducer>,
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            dependenciesProvider: Provider<ScoringDeclinedForExecutorDependencies>,
            editReviewProvider: Provider<EditReview>,
            editReviewEventsProvider: Provider<EditReviewEvents>
        ) = ScoringDeclinedForExecutorControllerFactory(reducerProvider, baseControllerDependenciesProvider, dependenciesProvider, editReviewProvider, editReviewEventsProvider)
    }
}

/**
 * Yields a ScoringDeclinedForExecutorPresenterFactory rather than a presenter, because presenters
 * need the fragment, which exists only at injection time.
 */
class ScoringDeclinedForExecutorPresenterFactoryFactory private constructor(
    private val reducerProvider: Provider<ScoringDeclinedForExecutorReducer>
) : Factory<ScoringDeclinedForExecutorPresenterFactory> {
    override fun get(): ScoringDeclinedForExecutorPresenterFactory {
        // The reducer is read once per get() and captured by the anonymous object. Every presenter
        // created from that object shares this one reducer, even if the provider would hand out a
        // new one on each call.
        val reducer = reducerProvider.get()
        return object : ScoringDeclinedForExecutorPresenterFactory {
            // The host fragment fills both the first and the third constructor argument, with the
            // captured reducer between them.
            override fun createPresenter(host: ScoringDeclinedForExecutorFragment) = ScoringDeclinedForExecutorPresenter(host, reducer, host)
        }
    }

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<ScoringDeclinedForExecutorReducer>) = ScoringDeclinedForExecutorPresenterFactoryFactory(reducerProvider)
    }
}
