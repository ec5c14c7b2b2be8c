/*
 * Builds the objects of the creator's declined-task scoring page from providers. The reducer comes
 * from a data locker and the review repository, and the presenter factory from that reducer. The
 * controller takes the reducer, the base controller dependencies, a coroutine context and the
 * review editing objects. The context is read from the ChildComponentModule of the ralvonia
 * declined-creator component rather than from a dependencies class of this package. Private
 * constructors mean each class is created only by its static create.
 */
package app.scoringdeclinedforcreator

import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android.ScoringDeclinedForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.interactors.ScoringDeclinedForCreatorReducer
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorController
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import dagger.internal.Factory
import dagger.internal.Provider
import app.ralvonia.ScoringDeclinedForCreatorComponent.ChildComponentModule

// The generated factories of the page's graph (DaggerEditReviewComponent): each get() builds a new
// object from its providers.

class ScoringDeclinedForCreatorReducerFactory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>
) : Factory<ScoringDeclinedForCreatorReducer> {
    /**
     * Each get() reads both providers and builds a new reducer from them.
     */
    override fun get(): ScoringDeclinedForCreatorReducer = ScoringDeclinedForCreatorReducer(dataLockerProvider.get(), repositoryProvider.get())

    companion object {
        // @JvmStatic exposes create as a static method of the class to Java callers.
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<EditReviewRepository>) =
            ScoringDeclinedForCreatorReducerFactory(dataLockerProvider, repositoryProvider)
    }
}

/**
 * The dependencies provider here yields a ChildComponentModule, and only its context is used.
 */
class ScoringDeclinedForCreatorControllerFactory private constructor(
    private val reducerProvider: Provider<ScoringDeclinedForCreatorReducer>,
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val dependenciesProvider: Provider<ChildComponentModule>,
    private val editReviewProvider: Provider<EditReview>,
    private val editReviewEventsProvider: Provider<EditReviewEvents>
) : Factory<ScoringDeclinedForCreatorController> {
    /**
     * The controller's arguments follow the provider order, with the module replaced by its
     * context.
     */
    override fun get(): ScoringDeclinedForCreatorController = ScoringDeclinedForCreatorController(
        reducerProvider.get(),
        baseControllerDependenciesProvider.get(),
        dependenciesProvider.get().context,
        editReviewProvider.get(),
        editReviewEventsProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            reducerProvider: Provider<ScoringDeclinedForCreatorReducer>,
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            dependenciesProvider: Provider<ChildComponentModule>,
            editReviewProvider: Provider<EditReview>,
            editReviewEventsProvider: Provider<EditReviewEvents>
        ) = ScoringDeclinedForCreatorControllerFactory(reducerProvider, baseControllerDependenciesProvider, dependenciesProvider, editReviewProvider, editReviewEventsProvider)
    }
}

class ScoringDeclinedForCreatorPresenterFactoryFactory private constructor(
    private val reducerProvider: Provider<ScoringDeclinedForCreatorReducer>
) : Factory<ScoringDeclinedForCreatorPresenterFactory> {
    override fun get(): ScoringDeclinedForCreatorPresenterFactory {
        // A single reducer is read for each get(), and every presenter the returned object creates
        // shares it.
        val reducer = reducerProvider.get()
        return object : ScoringDeclinedForCreatorPresenterFactory {
            // The fragment is both the first and the third constructor argument.
            override fun createPresenter(host: ScoringDeclinedForCreatorFragment) = ScoringDeclinedForCreatorPresenter(host, reducer, host)
        }
    }

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<ScoringDeclinedForCreatorReducer>) = ScoringDeclinedForCreatorPresenterFactoryFactory(reducerProvider)
    }
}
