/*
 * Builds the collaborators of the success balance-replenishment page: a reducer, a payment
 * processor built from a validation-params updater, a presenter factory and the controller. The
 * object holds no state of its own. The controller takes the reducer as its UI updater, and every
 * presenter the factory makes takes the reducer given to providePresentationFactory. Passing one
 * reducer instance to both methods is what links the controller's updates to the presenters.
 */
package dalbedex

import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android.DalbeDexSuccessBalanceReplenishmentFragment
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.ProcessPayment
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.SuccessBalanceReplenishmentReducer
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.DalbeDexSuccessBalanceReplenishmentController
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.PresenterFactory
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.SuccessBalanceReplenishmentPresenter
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider

internal object DalbeDexSuccessBalanceReplenishmentModule {
    @JvmStatic
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: BalanceReplenishmentSubcomponent.Module,
        reducer: SuccessBalanceReplenishmentReducer,
        processPayment: ProcessPayment,
        resourcesManager: ResourceProvider,
        dalbeDexRouter: DalbeDexNavigator
    ): DalbeDexSuccessBalanceReplenishmentController {
        // Only the coroutine context comes from the page's module; the other arguments pass through
        // unchanged.
        return DalbeDexSuccessBalanceReplenishmentController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = dependencies.coroutineContext,
            uiUpdater = reducer,
            paymentProcessor = processPayment,
            router = dalbeDexRouter,
            resourcesManager = resourcesManager
        )
    }

    @JvmStatic
    fun providePresentationFactory(reducer: SuccessBalanceReplenishmentReducer) =
        object : PresenterFactory {
            // Makes a new presenter on each call and passes the same fragment as both its second
            // and third arguments.
            override fun createPresenter(fragment: DalbeDexSuccessBalanceReplenishmentFragment) =
                SuccessBalanceReplenishmentPresenter(reducer, fragment, fragment)
        }

    fun provideProcessPayment(updateValidationParams: UpdateValidationParams) =
        ProcessPayment(updateValidationParams)

    /**
     * Returns a fresh reducer on every call, so a caller that needs one shared reducer must keep a
     * single result and reuse it.
     */
    fun provideReducer() =
        SuccessBalanceReplenishmentReducer()
}
