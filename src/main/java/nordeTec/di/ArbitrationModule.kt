/*
 * Supplies the arbitration screen's controller, reducer and presenter factory. One reducer
 * instance is created lazily and held by the module. It is handed to both the controller and the
 * factory, so they work with the same reducer.
 */
package nordeTec.di

import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android.FinishedByCreatorArbitrationFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import nordeTec.NordeTecController
import nordeTec.NordeTecPresenter
import dialogstate.DialogStateReducer as ArbitrationReducer
import kotlinx.coroutines.Job

@Module
class ArbitrationModule(private val coroutineJob: Job) {

    /**
     * Lazy initialisation keeps a single instance per module object even though provideReducer is
     * unscoped; ArbitrationReducer is an import alias of DialogStateReducer.
     */
    private val arbitrationReducer by lazy { ArbitrationReducer() }

    @Provides
    fun provideArbitrationController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: ArbitrationReducer
    ): NordeTecController {
        // The context pairs the IO dispatcher with the module's Job, which makes coroutines
        // launched with it children of that Job.
        return NordeTecController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + coroutineJob,
            updater = reducer
        )
    }

    @Provides
    fun provideArbitrationControllerFactory(reducer: ArbitrationReducer): ArbitrationControllerFactory {
        return ArbitrationControllerFactoryImpl(
            reducer = reducer
        )
    }

    @Provides
    fun provideReducer(): ArbitrationReducer {
        return arbitrationReducer
    }

    private class ArbitrationControllerFactoryImpl(private val reducer: ArbitrationReducer) :
        ArbitrationControllerFactory {
        override fun createController(
            fragment: FinishedByCreatorArbitrationFragment,
            request: TaskFinishedForCreatorArbitrationRequest
        ): NordeTecPresenter {
            // The fragment serves as both lifecycle owner and view, and the request is passed
            // through unchanged on each call.
            return NordeTecPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                request = request
            )
        }
    }
}
