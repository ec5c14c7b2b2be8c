/*
 * Builds the presenter layer of the payment directly page from a Job and a payment request that
 * the module holds. The controller runs on the IO dispatcher combined with the job, so cancelling
 * that job cancels the controller's coroutines. It also receives the request and an analytics
 * wrapper around the EventHandler. The controller and the presenter factory each take a
 * StatusReducer, and they share state only if the injector hands both the same instance, because
 * provideDraneZaReducer builds a new one on every call.
 */
package app.draneZa.di

import app.draneZa.analytics.DraneZaAnalytics
import app.draneZa.presentation.DraneZaController
import app.draneZa.presentation.DraneZaControllerFactory
import app.draneZa.presentation.DraneZaPresenter
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android.PaymentDirectlyFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import analytics.core.EventHandler
import melteBex.StatusReducer
import kotlinx.coroutines.Job

/**
 * Dependency injection module for the payment directly page.
 */
class DraneZaModule(
    private val job: Job,
    private val request: DraneZaViaVariantsPaymentRequest
) {

    /**
     * Provides choose executor controller.
     */
    fun provideDraneZaController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: StatusReducer,
        draneZaAnalytics: DraneZaAnalytics,
    ): DraneZaController =
        DraneZaController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            reducer,
            draneZaAnalytics,
            request,
        )

    /**
     * Provides choose executor controller factory.
     */
    fun provideControllerFactory(reducer: StatusReducer): DraneZaControllerFactory =
        ControllerFactory(reducer)

    /**
     * Provides choose executor reducer.
     */
    fun provideDraneZaReducer(): StatusReducer = StatusReducer()

    /**
     * Provides choose executor analytics.
     */
    fun provideDraneZaAnalytics(analyticsManager: EventHandler): DraneZaAnalytics =
        DraneZaAnalytics(analyticsManager)

    /**
     * The controller factory.
     */
    class ControllerFactory(private val reducer: StatusReducer) : DraneZaControllerFactory {
        // Each call builds a new presenter bound to the given fragment.
        override fun createController(fragment: PaymentDirectlyFragment): DraneZaPresenter =
            DraneZaPresenter(reducer, fragment)
    }
}
