/*
 * Supplies the ZaldeMex screen's presenter factory, controller and reducer. The module holds a Job
 * and a ZaldeMexRequest. The SubscriptionReducer is shared by the presenter and the controller.
 */
package app.zaldemex.di

import app.resources.ResourceProvider
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.zaldeMexImpl.presentation.ZaldeMexController
import com.zalmefen.zaldeMexImpl.presentation.ProgressRenderer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import subscription.reducer.SubscriptionReducer

class ZaldeMexModule(
    private val job: Job,
    private val request: ZaldeMexRequest
) {

    /**
     * The fragment is the renderer's lifecycle owner and its view, and each call creates a new
     * ProgressRenderer.
     */
    fun providePresenterFactory(reducer: SubscriptionReducer) =
        ZaldeMexPresenterFactory { fragment ->
            ProgressRenderer(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment
            )
        }

    /**
     * The controller's context is the IO dispatcher plus the module's job, so cancelling the job
     * cancels coroutines in that context.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: SubscriptionReducer,
        resourcesManager: ResourceProvider
    ): ZaldeMexController = ZaldeMexController(
        baseControllerDependencies, ioCoroutineDispatcher + job, reducer, request, resourcesManager
    )

    fun provideReducer() = SubscriptionReducer()
}
