/*
 * Builds the disabled-account screen's reducer, controller and presenter factory from the
 * navigation request and coroutine job that the module holds. The controller takes a reducer as
 * its updater and the presenter factory takes one too, so the reducer links the controller's
 * actions to what the presenter renders. The controller's work runs on the I/O dispatcher under
 * the module's job.
 */
package app.disabledaccount.di

import app.resources.ResourceProvider
import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragment
import com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation.DisabledAccountRequest
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountController
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountPresenter
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountPresenterFactory
import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import disabledAccount.presentation.DisabledAccountReducer
import kotlinx.coroutines.Job
import push.PushPermissionManager
import profile.GetCurrentProfile

class DisabledAccountModule(
    private val coroutineJob: Job,
    private val request: DisabledAccountRequest
) {
    /**
     * Creates a new reducer on each call, seeded with the request that opened the screen.
     */
    fun provideReducer(
    ) = DisabledAccountReducer(request)

    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DisabledAccountReducer,
        restoreVerification: RestoreVerification,
        declineVerification: DeclineVerification,
        getCurrentProfile: GetCurrentProfile,
        pushPermissionManager: PushPermissionManager
    ): DisabledAccountController {

        // Adding the job to the dispatcher means coroutines started with this context run on that
        // dispatcher and are cancelled along with the job.
        return DisabledAccountController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + coroutineJob,
            updater = reducer,
            declineVerification = declineVerification,
            restoreVerification = restoreVerification,
            getCurrentProfile = getCurrentProfile,
            pushPermissionManager = pushPermissionManager
        )
    }

    /**
     * Returns a factory rather than a presenter because the presenter also needs the fragment,
     * which is supplied only when createPresenter is called.
     */
    fun providePresenterFactory(
        reducer: DisabledAccountReducer,
        resourcesManager: ResourceProvider
    ): DisabledAccountPresenterFactory {
        return DisabledAccountPresenterFactoryImpl(reducer, resourcesManager)
    }

    /**
     * Kept private so callers see only the DisabledAccountPresenterFactory interface.
     */
    private class DisabledAccountPresenterFactoryImpl(
        private val reducer: DisabledAccountReducer,
        private val resourcesManager: ResourceProvider
    ) : DisabledAccountPresenterFactory {

        // The fragment serves both as the renderer and as the view action handler.
        override fun createPresenter(fragment: DisabledAccountFragment): DisabledAccountPresenter {
            return DisabledAccountPresenter(
                reducer,
                fragment,
                fragment,
                resourcesManager,
            )
        }
    }

}
