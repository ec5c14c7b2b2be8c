/*
 * Turns four AldeToModule methods into Factory objects, so a component can build the feedback
 * page's reducer, read interactor, controller and presenter factory only when asked. Each class
 * stores the module and one Provider per argument of its module method. Callers can build an
 * instance only through its static create, because every constructor is private. The controller
 * factory and the presenter factory both take a Provider<AldeToReducer>. Whether they end up
 * sharing one reducer depends on what those providers return, not on this code.
 */
package app.aldeto

import aldeTo.AldeToModule
import app.resources.ResourceProvider
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.AldeToReducer
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.GetAldeTo
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToController
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// The generated factories of the executor feedback page's graph (DaggerEditReviewComponent): each
// get() asks the module again with its providers' objects.

class AldeToReducerFactory private constructor(
    private val module: AldeToModule,
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>
) : Factory<AldeToReducer> {
    /**
     * If provideReducer returns null, checkNotNullFromProvides throws a NullPointerException, so
     * get() never hands out null. This factory caches nothing, so a component that needs one
     * shared reducer must wrap it in a caching provider.
     */
    override fun get(): AldeToReducer =
        Preconditions.checkNotNullFromProvides(module.provideReducer(dataLockerProvider.get(), repositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: AldeToModule, dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<EditReviewRepository>) =
            AldeToReducerFactory(module, dataLockerProvider, repositoryProvider)
    }
}

/**
 * Takes the same two dependencies as the reducer factory, in the same order: the data locker, then
 * the repository.
 */
class GetAldeToFactory private constructor(
    private val module: AldeToModule,
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>
) : Factory<GetAldeTo> {
    /**
     * The providers are resolved left to right on each call. A provider that is not scoped
     * therefore yields a fresh DataLocker or repository for every GetAldeTo.
     */
    override fun get(): GetAldeTo =
        Preconditions.checkNotNullFromProvides(module.provideGetAldeTo(dataLockerProvider.get(), repositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: AldeToModule, dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<EditReviewRepository>) =
            GetAldeToFactory(module, dataLockerProvider, repositoryProvider)
    }
}

/**
 * Holds one provider for each createController parameter. The order of the fields, of the create
 * parameters and of the createController arguments must all stay aligned.
 */
class AldeToControllerFactory private constructor(
    private val module: AldeToModule,
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val ioDispatcherProvider: Provider<CachedThreadPoolDispatcher>,
    private val reducerProvider: Provider<AldeToReducer>,
    private val getAldeToProvider: Provider<GetAldeTo>,
    private val editReviewProvider: Provider<EditReview>,
    private val editReviewEventsProvider: Provider<EditReviewEvents>,
    private val resourceProvider: Provider<ResourceProvider>
) : Factory<AldeToController> {
    /**
     * Calling get() here also calls get() on the reducer and GetAldeTo providers. If those are the
     * other factories in this file, building a controller builds a new reducer and a new read
     * interactor with it.
     */
    override fun get(): AldeToController = Preconditions.checkNotNullFromProvides(
        module.createController(
            baseControllerDependenciesProvider.get(),
            ioDispatcherProvider.get(),
            reducerProvider.get(),
            getAldeToProvider.get(),
            editReviewProvider.get(),
            editReviewEventsProvider.get(),
            resourceProvider.get()
        )
    )

    companion object {
        @JvmStatic
        fun create(
            module: AldeToModule,
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            ioDispatcherProvider: Provider<CachedThreadPoolDispatcher>,
            reducerProvider: Provider<AldeToReducer>,
            getAldeToProvider: Provider<GetAldeTo>,
            editReviewProvider: Provider<EditReview>,
            editReviewEventsProvider: Provider<EditReviewEvents>,
            resourceProvider: Provider<ResourceProvider>
        ) = AldeToControllerFactory(
            module, baseControllerDependenciesProvider, ioDispatcherProvider, reducerProvider, getAldeToProvider,
            editReviewProvider, editReviewEventsProvider, resourceProvider
        )
    }
}

/**
 * Produces an AldeToPresenterFactory, so the type name ends in Factory twice.
 */
class AldeToPresenterFactoryFactory private constructor(
    private val module: AldeToModule,
    private val reducerProvider: Provider<AldeToReducer>
) : Factory<AldeToPresenterFactory> {
    /**
     * The presenter factory is built from whatever reducer the provider returns at this moment. It
     * shares a reducer with the controller only when both providers return the same instance.
     */
    override fun get(): AldeToPresenterFactory =
        Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducerProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: AldeToModule, reducerProvider: Provider<AldeToReducer>) = AldeToPresenterFactoryFactory(module, reducerProvider)
    }
}
