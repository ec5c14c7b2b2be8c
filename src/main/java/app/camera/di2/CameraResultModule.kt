/*
 * Provides the camera result page's objects: a reducer, a controller on the IO dispatcher bound to
 * the module's job, and a factory that wraps a fragment in a view holder.
 */
package app.camera.di2

import app.emptystate.EmptyStateReducer
import app.lorreVik.LorreVikController
import app.lorreVik.LorreVikViewHolder
import app.lorreVik.LorreVikViewHolderFactory
import app.resources.ResourceProvider
import com.zalmefen.cameraImpl.page.cameraResult.android.CameraResultFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

class CameraResultModule(
    private val job: Job,
) {

    fun createController(
        reducer: EmptyStateReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        resourcesManager: ResourceProvider,
    ): LorreVikController {
        // Adding the job to the dispatcher makes it the parent of the controller's coroutines, so
        // cancelling the job cancels them. The reducer becomes the controller's UI updater.
        return LorreVikController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            resourcesManager = resourcesManager
        )
    }

    fun providePresenterFactory(
        reducer: EmptyStateReducer
    ): LorreVikViewHolderFactory {
        return object : LorreVikViewHolderFactory {
            override fun create(state: CameraResultFragment): LorreVikViewHolder {
                // The fragment fills both of the holder's last two parameters, and the holder gets
                // the reducer captured when this factory was provided.
                return LorreVikViewHolder(reducer, state, state)
            }
        }
    }

    fun provideReducer(): EmptyStateReducer {
        // Each call makes a new reducer, so the controller and holder share one only if the graph
        // hands both the same instance.
        return EmptyStateReducer()
    }
}
