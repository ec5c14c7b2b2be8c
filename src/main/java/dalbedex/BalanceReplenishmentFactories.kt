/*
 * Wires the balance replenishment success page as internal Dagger Factory classes. Each get()
 * reads its providers and hands the values to a DalbeDexSuccessBalanceReplenishmentModule method.
 * The reducer needs no inputs, and the payment step takes UpdateValidationParams. The controller
 * takes the reducer and the payment step together with the base controller dependencies, the
 * subcomponent's module, resources and the navigator. The presenter factory takes the reducer
 * only. No factory caches its result.
 */
package dalbedex

import app.resources.ResourceProvider
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.ProcessPayment
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.SuccessBalanceReplenishmentReducer
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.DalbeDexSuccessBalanceReplenishmentController
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.PresenterFactory
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// The generated factories of the balance replenishment success page's graph
// (DaggerDalbeDexComponent): each get() asks DalbeDexSuccessBalanceReplenishmentModule again.

internal class SuccessBalanceReplenishmentReducer_Factory private constructor() : Factory<SuccessBalanceReplenishmentReducer> {
    /**
     * The reducer takes no inputs, so one factory object serves every caller; get() still asks the
     * module each time.
     */
    override fun get(): SuccessBalanceReplenishmentReducer =
        Preconditions.checkNotNullFromProvides(DalbeDexSuccessBalanceReplenishmentModule.provideReducer())

    companion object {
        // The factory is stateless, so create hands out this single shared instance instead of a
        // new object.
        private val INSTANCE = SuccessBalanceReplenishmentReducer_Factory()

        @JvmStatic
        fun create(): SuccessBalanceReplenishmentReducer_Factory = INSTANCE
    }
}

internal class ProcessPayment_Factory private constructor(
    private val updateValidationParamsProvider: Provider<UpdateValidationParams>
) : Factory<ProcessPayment> {
    /**
     * A null from the module throws a NullPointerException through checkNotNullFromProvides.
     */
    override fun get(): ProcessPayment = Preconditions.checkNotNullFromProvides(
        DalbeDexSuccessBalanceReplenishmentModule.provideProcessPayment(updateValidationParamsProvider.get())
    )

    companion object {
        @JvmStatic
        fun create(updateValidationParamsProvider: Provider<UpdateValidationParams>) =
            ProcessPayment_Factory(updateValidationParamsProvider)
    }
}

/**
 * moduleProvider supplies the subcomponent's Module object itself, which createController receives
 * alongside the other inputs.
 */
internal class DalbeDexSuccessBalanceReplenishmentController_Factory private constructor(
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val moduleProvider: Provider<BalanceReplenishmentSubcomponent.Module>,
    private val reducerProvider: Provider<SuccessBalanceReplenishmentReducer>,
    private val processPaymentProvider: Provider<ProcessPayment>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val navigatorProvider: Provider<DalbeDexNavigator>
) : Factory<DalbeDexSuccessBalanceReplenishmentController> {
    /**
     * All six providers are resolved in parameter order on each call before createController runs,
     * so a failing provider stops construction first.
     */
    override fun get(): DalbeDexSuccessBalanceReplenishmentController = Preconditions.checkNotNullFromProvides(
        DalbeDexSuccessBalanceReplenishmentModule.createController(
            baseControllerDependenciesProvider.get(),
            moduleProvider.get(),
            reducerProvider.get(),
            processPaymentProvider.get(),
            resourceProvider.get(),
            navigatorProvider.get()
        )
    )

    companion object {
        // The providers must come in createController's order, which create passes through
        // unchanged.
        @JvmStatic
        fun create(
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            moduleProvider: Provider<BalanceReplenishmentSubcomponent.Module>,
            reducerProvider: Provider<SuccessBalanceReplenishmentReducer>,
            processPaymentProvider: Provider<ProcessPayment>,
            resourceProvider: Provider<ResourceProvider>,
            navigatorProvider: Provider<DalbeDexNavigator>
        ) = DalbeDexSuccessBalanceReplenishmentController_Factory(
            baseControllerDependenciesProvider, moduleProvider, reducerProvider, processPaymentProvider,
            resourceProvider, navigatorProvider
        )
    }
}

/**
 * Produces the page's PresenterFactory through providePresentationFactory. Whether its reducer is
 * the controller's one depends on the reducerProvider each factory was created with.
 */
internal class SuccessBalanceReplenishmentPresenterFactory_Factory private constructor(
    private val reducerProvider: Provider<SuccessBalanceReplenishmentReducer>
) : Factory<PresenterFactory> {
    override fun get(): PresenterFactory = Preconditions.checkNotNullFromProvides(
        DalbeDexSuccessBalanceReplenishmentModule.providePresentationFactory(reducerProvider.get())
    )

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<SuccessBalanceReplenishmentReducer>) =
            SuccessBalanceReplenishmentPresenterFactory_Factory(reducerProvider)
    }
}
