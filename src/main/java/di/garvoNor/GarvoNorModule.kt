/*
 * Supplies the parts of one GarvoNor bottom sheet, and all of them are tied to the request and job
 * given at construction. The controller and each view binder receive a reducer as a parameter. If
 * the same createReducer result is passed to both, they work against one instance.
 */
package di.garvoNor

import analytics.core.EventHandler
import app.garvonor.GarvoNorController
import app.garvonor.GarvoNorViewBinder
import app.resources.ResourceProvider
import obroTor.BindExecutorCardReducer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragment
import com.zalmefen.taskCardImpl.features.garvoNor.navigation.GarvoNorBottomSheetRequest
import kotlinx.coroutines.Job

class GarvoNorModule(
    private val request: GarvoNorBottomSheetRequest,
    private val job: Job
) {

    fun createPresenter(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: BindExecutorCardReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        analyticsManager: EventHandler,
    ): GarvoNorController {
        // Adding the job to the IO dispatcher gives the controller one coroutine context that
        // holds both.
        return GarvoNorController(
            baseControllerDependencies,
            job + applicationIoCoroutineDispatcher,
            reducer,
            analyticsManager,
            request
        )
    }

    fun createFragmentFactory(
        reducer: BindExecutorCardReducer,
        resourcesManager: ResourceProvider
    ): GarvoNorViewBinderFactory {
        return object : GarvoNorViewBinderFactory {
            override fun create(fragment: GarvoNorBottomSheetDialogFragment): GarvoNorViewBinder {
                // The fragment is passed twice and fills two separate constructor parameters of
                // the binder.
                return GarvoNorViewBinder(reducer, fragment, fragment, resourcesManager, request)
            }
        }
    }

    /**
     * Each call returns a new reducer, so sharing one needs a single call.
     */
    fun createReducer() = BindExecutorCardReducer()
}
