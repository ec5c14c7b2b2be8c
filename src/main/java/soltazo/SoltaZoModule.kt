/*
 * Supplies the suggest screen's objects for the component. Each provide method makes a new
 * instance per call and keeps no cache. providePresenter and provideController each take a
 * SoltaZoReducer, so the two share one only if the component passes the same instance. The request
 * and scope given to the constructor reach every controller this module builds.
 */
package soltazo

import analytics.core.EventHandler
import android.content.Context
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.createTaskImpl.suggests.data.SoltaZoPreferences
import com.zalmefen.createTaskImpl.suggests.interactors.SoltaZoReducer
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoController
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoPresenter
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * The suggest screen's bindings; [scope] is the parent of the controller's coroutines, [request]
 * is the screen's request.
 */
class SoltaZoModule(
    private val scope: Job,
    private val request: SoltaZoRequest
) {

    fun provideState(context: Context): SoltaZoPreferences = SoltaZoPreferences(context)

    fun provideReducer(interactors: SoltaZoInteractors): SoltaZoReducer = SoltaZoReducer(interactors)

    fun providePresenter(reducer: SoltaZoReducer): SoltaZoPresenterFactory =
        object : SoltaZoPresenterFactory {
            // The fragment fills two of the presenter's parameters, with the bound reducer between
            // them; each call makes a new presenter over the same reducer.
            override fun createPresenter(fragment: com.zalmefen.createTaskImpl.suggests.android.SoltaZoFragment) =
                SoltaZoPresenter(fragment, reducer, fragment)
        }

    /**
     * The controller runs its coroutines in osInfo joined with scope, so cancelling scope cancels
     * them.
     */
    fun provideController(
        dependencies: BaseControllerDependencies,
        osInfo: CachedThreadPoolDispatcher,
        reducer: SoltaZoReducer,
        eventHandler: EventHandler,
        state: SoltaZoPreferences,
        interactors: SoltaZoInteractors
    ): SoltaZoController = SoltaZoController(
        dependencies,
        osInfo + scope,
        reducer,
        eventHandler,
        state,
        interactors,
        request
    )
}
