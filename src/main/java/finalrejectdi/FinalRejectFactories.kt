/*
 * Builds the final reject page's reducer, controller and presenter factory for the documents
 * graph. The controller factory takes its coroutine context from the page's
 * FinalRejectSubcomponent.Module and uses the reducer as its UI updater. The presenter factory
 * wraps a reducer in an anonymous FinalRejectPresenterFactory that makes presenters for a
 * fragment.
 */
package finalrejectdi

import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer
import com.zalmefen.dalbeDexImpl.pages.finalReject.android.DalbeDexFinalRejectFragment
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectController
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectPresenter
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectPresenterFactory
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.internal.Factory
import dagger.internal.Provider
import finalreject.FinalRejectSubcomponent
import supportchat.SupportChatManager

// The generated factories of the final reject page's graph (DaggerDalbeDexComponent): the page's
// state is Unit, so its reducer is the flow's NoOpReducer; each get() builds a new object.

class FinalRejectInteractor_Factory private constructor() : Factory<NoOpReducer> {
    override fun get(): NoOpReducer = NoOpReducer()

    companion object {
        // One shared instance is enough because this factory holds no providers or other state.
        private val INSTANCE = FinalRejectInteractor_Factory()

        @JvmStatic
        fun create(): FinalRejectInteractor_Factory = INSTANCE
    }
}

class FinalRejectController_Factory private constructor(
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val moduleProvider: Provider<FinalRejectSubcomponent.Module>,
    private val reducerProvider: Provider<NoOpReducer>,
    private val supportChatManagerProvider: Provider<SupportChatManager>
) : Factory<FinalRejectController> {
    /**
     * The module is resolved on every call only to read its coroutineContext, so the controller
     * runs in the context the page's module carries.
     */
    override fun get(): FinalRejectController = FinalRejectController(
        baseControllerDependencies = baseControllerDependenciesProvider.get(),
        defaultCoroutineContext = moduleProvider.get().coroutineContext,
        uiUpdater = reducerProvider.get(),
        supportChatManager = supportChatManagerProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            moduleProvider: Provider<FinalRejectSubcomponent.Module>,
            reducerProvider: Provider<NoOpReducer>,
            supportChatManagerProvider: Provider<SupportChatManager>
        ) = FinalRejectController_Factory(baseControllerDependenciesProvider, moduleProvider, reducerProvider, supportChatManagerProvider)
    }
}

/**
 * The controller and the presenters get their reducers from separate providers, so they share one
 * only if the graph passes in a caching provider.
 */
class FinalRejectPresenterFactory_Factory private constructor(
    private val reducerProvider: Provider<NoOpReducer>
) : Factory<FinalRejectPresenterFactory> {
    override fun get(): FinalRejectPresenterFactory {
        // The reducer is fetched once per get(), outside createPresenter, so every presenter the
        // returned factory makes shares that single reducer.
        val reducer = reducerProvider.get()
        // The fragment is both the presenter's lifecycle owner and its view.
        return object : FinalRejectPresenterFactory {
            override fun createPresenter(fragment: DalbeDexFinalRejectFragment) =
                FinalRejectPresenter(reducer, fragment, fragment)
        }
    }

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<NoOpReducer>) = FinalRejectPresenterFactory_Factory(reducerProvider)
    }
}
