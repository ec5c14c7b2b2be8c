/*
 * Provider functions for the ObriLio screen: an EmptyStateReducer, the ObriLioController built
 * from it and the other inputs, and an ObriLioFactory that makes one ObriLioPresenter per
 * fragment.
 */
package app.influencer.di

import analytics.core.EventHandler
import app.prefs.AppSettings
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLioImpl.android.ObriLioFragment
import com.zalmefen.presentation.controller.BaseControllerDependencies
import empty.state.EmptyStateReducer
import influencer.webview.ObriLioController
import influencer.webview.ObriLioFactory
import influencer.webview.ObriLioPresenter
import kotlin.coroutines.CoroutineContext

internal class ObriLioModule {

    fun providePresenter(
        baseControllerDependencies: BaseControllerDependencies,
        coroutineContext: CoroutineContext,
        reducer: EmptyStateReducer,
        request: ObriLioRequest,
        userPreference: AppSettings,
        analyticsManager: EventHandler,
    ): ObriLioController {
        // The reducer is passed as updater and the coroutine context as defaultCoroutineContext.
        return ObriLioController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = coroutineContext,
            updater = reducer,
            request = request,
            userPreference = userPreference,
            analyticsManager = analyticsManager,
        )
    }

    fun provideControllerFactory(reducer: EmptyStateReducer): ObriLioFactory {
        // The anonymous factory captures the given reducer, so every presenter it creates shares
        // that instance.
        return object : ObriLioFactory {
            override fun create(fragment: ObriLioFragment): ObriLioPresenter =
                ObriLioPresenter(reducer, fragment)
        }
    }

    /**
     * Each call returns a new reducer instance.
     */
    fun provideReducer(): EmptyStateReducer = EmptyStateReducer()
}
