/*
 * Builds the reject page's pieces: a RejectReducer, a controller that sends updates through it,
 * and a presenter factory that ties it to a fragment. Both the controller and the presenter
 * factory take a reducer. The controller uses it as its uiUpdater and the presenter as its
 * reducer. createRejectInteractor makes a fresh reducer on each call, so a caller that wants one
 * shared reducer has to pass the same instance to both.
 */
package app.jalvovel

import app.resources.ResourceProvider
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.reject.android.RejectFragment
import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectController
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectPresenter
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectPresenterFactory
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.presentation.controller.BaseControllerDependencies

internal object RejectPageFactory {
    @JvmStatic
    fun createRejectController(
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: RejectComponent.Module,
        reducer: RejectReducer,
        updateValidationParams: UpdateValidationParams,
        resourcesManager: ResourceProvider,
        router: DalbeDexNavigator,
    ): RejectController {
        // The coroutine context comes from the page's module; the reducer updates the page.
        return RejectController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = dependencies.coroutineContext,
            uiUpdater = reducer,
            resourcesManager = resourcesManager,
            dalbeDexRouter = router,
            updateValidationParams = updateValidationParams
        )
    }

    @JvmStatic
    fun createRejectPresenter(
        reducer: RejectReducer
    ) = object : RejectPresenterFactory {
        // Each call builds a new presenter, and the fragment serves as both its lifecycle owner
        // and its view.
        override fun createPresenter(fragment: RejectFragment): RejectPresenter {
            return RejectPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                rejectView = fragment
            )
        }
    }

    @JvmStatic
    fun createRejectInteractor(): RejectReducer {
        // It takes no dependencies and returns a new instance on every call.
        return RejectReducer()
    }
}
