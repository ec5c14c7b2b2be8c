/*
 * Dagger module that provides a controller, a binding factory and a StatusReducer, taking the
 * parent Job and the request from its constructor. The controller is built from injected
 * dependencies plus those two values, and the factory builds a reducer binding for each fragment
 * it is given.
 */
package app.draneza.di2

import analytics.core.EventHandler
import app.draneza.DraneZaViaVariantsPaymentComponent
import app.draneza.DraneZaViaVariantsPaymentController
import app.draneza.DraneZaViaVariantsPaymentReducerBinding
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import melteBex.StatusReducer

@Module
class DraneZaModule(
    private val parentJob: Job,
    private val request: DraneZaViaVariantsPaymentRequest
) {

    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: StatusReducer,
        analyticsManager: EventHandler
    ): DraneZaViaVariantsPaymentController {
        // The context adds parentJob to the cached-thread-pool dispatcher, so any coroutine
        // started in exactly this context becomes a child of parentJob and is cancelled along with
        // it.
        return DraneZaViaVariantsPaymentController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + parentJob,
            updater = reducer,
            analyticsManager = analyticsManager,
            draneZaViaVariantsPaymentRequest = request
        )
    }

    @Provides
    fun provideControllerFactory(reducer: StatusReducer): DraneZaViaVariantsPaymentComponent {
        // Each createBinding call pairs the reducer captured when this factory was provided with
        // the given fragment, which acts as the lifecycle owner.
        return object : DraneZaViaVariantsPaymentComponent {
            override fun createBinding(fragment: DraneZaViaVariantsPaymentFragment): DraneZaViaVariantsPaymentReducerBinding {
                return DraneZaViaVariantsPaymentReducerBinding(
                    reducer = reducer,
                    lifecycleOwner = fragment
                )
            }
        }
    }

    @Provides
    fun provideReducer(): StatusReducer {
        // This method is unscoped, so Dagger calls it again for every injection point and each
        // consumer gets its own StatusReducer instance.
        return StatusReducer()
    }
}
