/*
 * Builds the parts of the need-update screen from a job and the request given at construction. The
 * reducer feeds both the controller (as its uiUpdater) and each state controller the view factory
 * makes. They share state only if the caller passes the same instance to both methods.
 */
package app.needupdate

import com.zalmefen.needUpdate.NeedUpdateRequest
import com.zalmefen.needUpdateImpl.android.NeedUpdateFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
import kotlinx.coroutines.Job
import needupdatestate.NeedUpdateReducer
import needupdate.NeedUpdateController
import needupdate.NeedUpdateControllerFactory
import needupdate.NeedUpdateStateController

class NeedUpdateModule(
    private val job: Job,
    private val request: NeedUpdateRequest
) {

    /**
     * Returns a new reducer on every call.
     */
    fun createReducer(): NeedUpdateReducer = NeedUpdateReducer()

    /**
     * The context adds the module's job to the IO dispatcher, so coroutines started in it become
     * children of that job and stop when it is cancelled.
     */
    fun createController(
        reducer: NeedUpdateReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        checkAppVersionIfNeeded: CheckAppVersionIfNeeded
    ): NeedUpdateController = NeedUpdateController(
        defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
        uiUpdater = reducer,
        baseControllerDependencies = baseControllerDependencies,
        request = request,
        checkAppVersionIfNeeded = checkAppVersionIfNeeded
    )

    fun createViewFactory(reducer: NeedUpdateReducer): NeedUpdateControllerFactory {
        return object : NeedUpdateControllerFactory {
            /**
             * The fragment is both lifecycle owner and view, so the state controller follows that
             * fragment's lifecycle.
             */
            override fun create(fragment: NeedUpdateFragment): NeedUpdateStateController {
                return NeedUpdateStateController(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment
                )
            }
        }
    }
}
