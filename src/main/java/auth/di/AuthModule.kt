/*
 * Provides the authentication screen's controller and its helpers. Each of the five social sign-in
 * interactors wraps the network interactor with the same simple name, together with SignUp and
 * FeaturingManager. That name clash is why the network types are written with their full package
 * names. The controller runs on the IO dispatcher combined with the module's job. It is also what
 * callers get wherever an AuthNavigator is requested.
 */
package auth.di

import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk
import com.zalmefen.authImpl.authentication.presentation.AuthController
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.authImpl.authentication.presentation.EmptyLifecycleObserver
import com.zalmefen.authImpl.authentication.presentation.SilentUpdater
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import push.PushPermissionManager
import featuring.FeaturingManager
import kotlinx.coroutines.Job

@Module
class AuthModule(
    private val job: Job,
    private val navigationAction: NavigationAction?
) {

    /**
     * Requests for AuthNavigator resolve through provideAuthController. With no scope, each
     * request builds a new AuthController.
     */
    @Provides
    fun bindAuthPresenter(authController: AuthController): AuthNavigator = authController

    /**
     * This SilentUpdater becomes the updater handed to AuthController.
     */
    @Provides
    fun provideUiUpdater(): SilentUpdater {
        return SilentUpdater()
    }

    @Provides
    fun provideAuthWithFb(
        authWithFb: com.zalmefen.network.interactors.social.AuthWithFb,
        signUp: SignUp,
        featuringManager: FeaturingManager,
    ): AuthWithFb {
        return AuthWithFb(authWithFb, signUp, featuringManager)
    }

    @Provides
    fun provideAuthWithMailRu(
        authWithMailRu: com.zalmefen.network.interactors.social.AuthWithMailRu,
        signUp: SignUp,
        featuringManager: FeaturingManager,
    ): AuthWithMailRu {
        return AuthWithMailRu(authWithMailRu, signUp, featuringManager)
    }

    @Provides
    fun provideAuthWithOk(
        authWithOk: com.zalmefen.network.interactors.social.AuthWithOk,
        signUp: SignUp,
        featuringManager: FeaturingManager,
    ): AuthWithOk {
        return AuthWithOk(authWithOk, signUp, featuringManager)
    }

    @Provides
    fun provideAuthWithTinkoff(
        authWithTinkoff: com.zalmefen.network.interactors.social.AuthWithTinkoff,
        signUp: SignUp,
        featuringManager: FeaturingManager,
    ): AuthWithTinkoff {
        return AuthWithTinkoff(authWithTinkoff, signUp, featuringManager)
    }

    @Provides
    fun provideAuthWithVk(
        authWithVk: com.zalmefen.network.interactors.social.AuthWithVk,
        signUp: SignUp,
        featuringManager: FeaturingManager,
    ): AuthWithVk {
        return AuthWithVk(authWithVk, signUp, featuringManager)
    }

    @Provides
    fun provideAuthController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        uiUpdater: SilentUpdater,
        getAndClearPendingNavigationAction: GetAndClearPendingNavigationAction,
        pushPermissionManager: PushPermissionManager
    ): AuthController {
        // Combining the dispatcher with job makes coroutines launched in this context children of
        // the job, so cancelling the job cancels them.
        return AuthController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = uiUpdater,
            pendingNavigationAction = getAndClearPendingNavigationAction,
            pushPermissionManager = pushPermissionManager
        )
    }

    /**
     * Returns null when the module was created without a navigation action, so anything that
     * injects NavigationAction? must handle null.
     */
    @Provides
    fun getNavigationAction(): NavigationAction? {
        return navigationAction
    }

    /**
     * Takes no dependencies and returns a new EmptyLifecycleObserver for each request.
     */
    @Provides
    fun provideAuthPresenter(): EmptyLifecycleObserver = EmptyLifecycleObserver()
}
