/*
 * Builds the objects of the creator's accepted-task scoring page from providers. The reducer comes
 * from a data locker and the review repository, and the presenter factory from that reducer. The
 * controller takes the reducer, the base controller dependencies, the page's coroutine context and
 * the review editing objects. Each class is made only through its static create, since the
 * constructors are private. Each class holds providers rather than objects, so nothing is built
 * until get() runs.
 */
package app.scoringacceptedforcreator

import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android.ScoringAcceptedForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.interactors.ScoringAcceptedForCreatorReducer
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorController
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import dagger.internal.Factory
import dagger.internal.Provider
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorComponent.ScoringAcceptedForCreatorDependencies

// The generated factories of the page's graph (DaggerEditReviewComponent): each get() builds a new
// object from its providers.

class ScoringAcceptedForCreatorReducerFactory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>
) : Factory<ScoringAcceptedForCreatorReducer> {
    /**
     * The providers are read on every call, so each get() pairs a new reducer with whatever the
     * two providers return at that moment.
     */
    override fun get(): ScoringAcceptedForCreatorReducer = ScoringAcceptedForCreatorReducer(dataLockerProvider.get(), repositoryProvider.get())

    companion object {
        // @JvmStatic lets Java call create on the class itself, without going through Companion.
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<EditReviewRepository>) =
            ScoringAcceptedForCreatorReducerFactory(dataLockerProvider, repositoryProvider)
    }
}

/**
 * The five providers match the controller's constructor arguments in order. The one exception is
 * the dependencies provider, whose context is passed in its place.
 */
class ScoringAcceptedForCreatorControllerFactory private constructor(
    private val reducerProvider: Provider<ScoringAcceptedForCreatorReducer>,
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val dependenciesProvider: Provider<ScoringAcceptedForCreatorDependencies>,
    private val editReviewProvider: Provider<EditReview>,
    private val editReviewEventsProvider: Provider<EditReviewEvents>
) : Factory<ScoringAcceptedForCreatorController> {
    /**
     * Only the context field of the page's dependencies reaches the controller; the dependencies
     * object itself is not kept.
     */
    override fun get(): ScoringAcceptedForCreatorController = ScoringAcceptedForCreatorController(
        reducerProvider.get(),
        baseControllerDependenciesProvider.get(),
        dependenciesProvider.get().context,
        editReviewProvider.get(),
        editReviewEventsProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            reducerProvider: Provider<ScoringAcceptedForCreatorReducer>,
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            dependenciesProvider: Provider<ScoringAcceptedForCreatorDependencies>,
            editReviewProvider: Provider<EditReview>,
            editReviewEventsProvider: Provider<EditReviewEvents>
        ) = ScoringAcceptedForCreatorControllerFactory(reducerProvider, baseControllerDependenciesProvider, dependenciesProvider, editReviewProvider, editReviewEventsProvider)
    }
}

class ScoringAcceptedForCreatorPresenterFactoryFactory private constructor(
    private val reducerProvider: Provider<ScoringAcceptedForCreatorReducer>
) : Factory<ScoringAcceptedForCreatorPresenterFactory> {
    override fun get(): ScoringAcceptedForCreatorPresenterFactory {
        // The reducer is taken once for each get(), so every presenter created by the returned
        // object shares that one reducer.
        val reducer = reducerProvider.get()
        return object : ScoringAcceptedForCreatorPresenterFactory {
            // The fragment is passed as both the first and the third constructor argument.
            override fun createPresenter(host: ScoringAcceptedForCreatorFragment) = ScoringAcceptedForCreatorPresenter(host, reducer, host)
        }
    }

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<ScoringAcceptedForCreatorReducer>) = ScoringAcceptedForCreatorPresenterFactoryFactory(reducerProvider)
    }
}
