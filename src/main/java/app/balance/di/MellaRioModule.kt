/*
 * Supplies the MellaRio screen's controller, reducer and presenter factory from the one request
 * the module holds. Only the reducer receives that request. The reducer is then passed to the
 * controller as its UI updater and to every presenter the factory creates.
 */
package app.balance.di

import android.content.Context
import app.balance.about.MellaRioReducer
import app.balance.about2.MellaRioController
import app.balance.about2.MellaRioPresenter
import app.resources.ResourceProvider
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.balanceImpl.about.android.MellaRioFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies

class MellaRioModule(private val request: MellaRioRequest) {

    /**
     * Builds the controller, which runs on the IO thread pool dispatcher by default and pushes UI
     * updates through the given reducer.
     */
    fun providePresenter(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: MellaRioReducer
    ) = MellaRioController(
        uiUpdater = reducer,
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = applicationIoCoroutineDispatcher
    )

    fun provideScreenPresenterFactory(
        reducer: MellaRioReducer,
        context: Context
    ): MellaRioScreenPresenterFactory = object : MellaRioScreenPresenterFactory {
        // Each call makes a fresh presenter with the fragment as both lifecycle owner and view,
        // reusing the captured reducer and context.
        override fun createPresenter(fragment: MellaRioFragment) = MellaRioPresenter(
            lifecycleOwner = fragment,
            reducer = reducer,
            view = fragment,
            context = context
        )
    }

    /**
     * The module's request reaches the screen's objects only through this reducer.
     */
    fun provideReducer(resourcesManager: ResourceProvider): MellaRioReducer =
        MellaRioReducer(resourcesManager = resourcesManager, request = request)
}
