/*
 * Builds the controller, presenter factory and reducer for the disabled-account screen. It
 * combines injected dependencies with the Job and request that the module holds from construction.
 * The controller gets the IO dispatcher combined with the module's Job. The presenter factory
 * waits for a fragment before it builds a presenter, and that fragment fills two of the
 * presenter's parameters.
 */
package app.webauth.di

import app.reducer2.InitialStateReducer
import app.resources.ResourceProvider
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android.WebAuthDisabledAccountFragment
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountController
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenter
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenterFactory
import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import push.PushPermissionManager
import profile.GetCurrentProfile
import kotlinx.coroutines.Job

internal class DisabledAccountModule(
    private val job: Job,
    private val request: WebAuthDisabledAccountRequest
) {

    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: InitialStateReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        declineVerification: DeclineVerification,
        restoreVerification: RestoreVerification,
        getCurrentProfile: GetCurrentProfile,
        pushPermissionManager: PushPermissionManager,
    ): WebAuthDisabledAccountController {
        // The second argument is the dispatcher plus the module's Job, so the context the
        // controller receives carries that Job.
        return WebAuthDisabledAccountController(
            baseControllerDependencies,
            applicationIoCoroutineDispatcher + job,
            reducer,
            declineVerification,
            restoreVerification,
            getCurrentProfile,
            pushPermissionManager
        )
    }

    fun createPresenterFactory(
        disabledAccountReducer: InitialStateReducer,
        resourcesManager: ResourceProvider
    ): WebAuthDisabledAccountPresenterFactory {
        return object : WebAuthDisabledAccountPresenterFactory {
            override fun createPresenter(fragment: WebAuthDisabledAccountFragment): WebAuthDisabledAccountPresenter {
                // The same fragment is passed twice and so serves two presenter roles, while the
                // request comes from the module, not from the caller.
                return WebAuthDisabledAccountPresenter(
                    disabledAccountReducer,
                    fragment,
                    fragment,
                    resourcesManager,
                    request
                )
            }
        }
    }

    /**
     * Every call returns a new reducer, so whether the controller and presenter share one depends
     * on how the caller passes it to both methods.
     */
    fun createReducer(): InitialStateReducer = InitialStateReducer()
}
