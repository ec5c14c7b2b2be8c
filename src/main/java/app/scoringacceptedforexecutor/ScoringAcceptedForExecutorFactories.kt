/*
 * Builds the objects of the executor's accepted-task scoring page from providers. The reducer
 * comes from a data locker and the review repository, and the presenter factory from that reducer.
 * The controller takes the reducer, the base controller dependencies, the page's coroutine context
 * and the review editing objects. The constructors are private, so each class is obtained through
 * its static create. Each keeps only providers, and get() is where the objects are actually built.
 */
package app.scoringacceptedforexecutor

import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android.ScoringAcceptedForExecutorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.interactors.ScoringAcceptedForExecutorReducer
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorController
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import dagger.internal.Factory
import dagger.internal.Provider
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorComponent.ScoringAcceptedForExecutorDependencies

// The generated factories of the page's graph (DaggerEditReviewComponent): each get() builds a new
// object from its providers.

class ScoringAcceptedForExecutorReducerFactory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>
) : Factory<ScoringAcceptedForExecutorReducer> {
    /**
     * Both providers are read again on each call, so every get() yields a new reducer over what
     * they currently return.
     */
    override fun get(): ScoringAcceptedForExecutorReducer = ScoringAcceptedForExecutorReducer(dataLockerProvider.get(), repositoryProvider.get())

    companion object {
        // @JvmStatic puts create on the class for Java callers, so they need no Companion
        // reference.
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<EditReviewRepository>) =
            ScoringAcceptedForExecutorReducerFactory(dataLockerProvider, repositoryProvider)
    }
}

/**
 * The providers line up with the controller's constructor arguments. The exception is the
 * dependencies provider, which is unwrapped to its coroutine context.
 */
class ScoringAcceptedForExecutorControllerFactory private constructor(
    private val reducerProvider: Provider<ScoringAcceptedForExecutorReducer>,
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val dependenciesProvider: Provider<ScoringAcceptedForExecutorDependencies>,
    private val editReviewProvider: Provider<EditReview>,
    private val editReviewEventsProvider: Provider<EditReviewEvents>
) : Factory<ScoringAcceptedForExecutorController> {
    /**
     * The controller gets the page's coroutine context alone; the
     * ScoringAcceptedForExecutorDependencies holder is dropped after its context is read.
     */
    override fun get(): ScoringAcceptedForExecutorController = ScoringAcceptedForExecutorController(
        reducerProvider.get(),
        baseControllerDependenciesProvider.get(),
        dependenciesProvider.get().context,
        editReviewProvider.get(),
        editReviewEventsProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            reducerProvider: Provider<ScoringAcceptedForExecutorReducer>,
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            dependenciesProvider: Provider<ScoringAcceptedForExecutorDependencies>,
            editReviewProvider: Provider<EditReview>,
            editReviewEventsProvider: Provider<EditReviewEvents>
        ) = ScoringAcceptedForExecutorControllerFactory(reducerProvider, baseControllerDependenciesProvider, dependenciesProvider, editReviewProvider, editReviewEventsProvider)
    }
}

class ScoringAcceptedForExecutorPresenterFactoryFactory private constructor(
    private val reducerProvider: Provider<ScoringAcceptedForExecutorReducer>
) : Factory<ScoringAcceptedForExecutorPresenterFactory> {
    override fun get(): ScoringAcceptedForExecutorPresenterFactory {
        // The reducer is read once when get() runs. Every presenter the returned object creates
        // then shares it, and a later get() reads a fresh one.
        val reducer = reducerProvider.get()
        return object : ScoringAcceptedForExecutorPresenterFactory {
            // The same fragment is given as the host in the first and the third argument.
            override fun createPresenter(host: ScoringAcceptedForExecutorFragment) = ScoringAcceptedForExecutorPresenter(host, reducer, host)
        }
    }

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<ScoringAcceptedForExecutorReducer>) = ScoringAcceptedForExecutorPresenterFactoryFactory(reducerProvider)
    }
}
