/*
 * Supplies the Dagger bindings for web sign-in: a reducer, a repository, three interactors,
 * analytics, the controller and a presenter factory. The Job passed to the constructor is combined
 * with the IO dispatcher to form the controller's coroutine context, so the code that creates the
 * module decides when that work ends. Dependencies not provided here come from the parent
 * component. No provider is scoped, so each injection site receives a new object.
 */
package app.websignin.di

import analytics.core.EventHandler
import app.res.AppInfo
import app.session.SessionLoader
import auth.data.WebSignInRepositoryImpl
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android.WebSignInFragment
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.GetWebSignIn
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.InitWebSignIn
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.UpdateWebSignIn
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.WebSignInReducer
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInAnalytics
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInController
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInPresenter
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInPresenterFactory
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import push.PushPermissionManager

/**
 * Because the module holds a job in its constructor, it must be created by hand and passed to the
 * subcomponent factory instead of being created by Dagger.
 */
@Module
class WebSignInModule(private val job: Job) {

    /**
     * Every presenter made by one factory instance shares that factory's reducer.
     */
    private class WebSignInPresenterProviderImpl(
        private val reducer: WebSignInReducer
    ) : WebSignInPresenterFactory {
        override fun createPresenter(fragment: WebSignInFragment): WebSignInPresenter {
            // The fragment fills two constructor parameters, so it must implement both of their
            // types.
            return WebSignInPresenter(reducer, fragment, fragment)
        }
    }

    /**
     * This runs separately for the controller and for the presenter factory, so the two hold
     * distinct reducer instances, each over its own repository.
     */
    @Provides
    fun provideWebSignInReducer(dataLocker: DataLocker, repository: WebSignInRepositoryImpl): WebSignInReducer =
        WebSignInReducer(dataLocker, repository)

    @Provides
    fun provideWebSignInAnalytics(analyticsManager: EventHandler): WebSignInAnalytics =
        WebSignInAnalytics(analyticsManager)

    /**
     * navigationAction is declared nullable, so a null binding from the parent reaches the
     * controller unchanged.
     */
    @Provides
    fun provideWebSignInController(
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: WebSignInReducer,
        serverUrlResolver: ServerUrlResolver,
        getRestoreVerificationInfo: GetRestoreVerificationInfo,
        authRouter: AuthNavigator,
        webSignInAnalytics: WebSignInAnalytics,
        navigationAction: NavigationAction?,
        userComponentInitializer: SessionLoader,
        featuringManager: FeaturingManager,
        appInfo: AppInfo,
        initWebSignIn: InitWebSignIn,
        updateWebSignIn: UpdateWebSignIn,
        getWebSignIn: GetWebSignIn,
        baseControllerDependencies: BaseControllerDependencies,
        getCurrentProfile: GetCurrentProfile,
        pushPermissionManager: PushPermissionManager,
    ): WebSignInController {
        // The controller's coroutines run on the IO dispatcher, bound to this module's job
        return WebSignInController(
            baseControllerDependencies, ioCoroutineDispatcher + job, reducer,
            navigationAction, webSignInAnalytics, userComponentInitializer, appInfo,
            getRestoreVerificationInfo, authRouter, featuringManager, initWebSignIn,
            updateWebSignIn, getWebSignIn, getCurrentProfile, pushPermissionManager,
            serverUrlResolver
        )
    }

    /**
     * Returns the private implementation behind the public interface, so callers only see
     * createPresenter.
     */
    @Provides
    fun provideWebSignInPresenterProvider(reducer: WebSignInReducer): WebSignInPresenterFactory =
        WebSignInPresenterProviderImpl(reducer)

    /**
     * Each reducer and each of the three interactors gets its own WebSignInRepositoryImpl, built
     * on the RepositoryDelegate from the parent component.
     */
    @Provides
    fun provideWebSignInRepository(repositoryDelegate: RepositoryDelegate): WebSignInRepositoryImpl =
        WebSignInRepositoryImpl(repositoryDelegate)

    @Provides
    fun provideGetWebSignIn(dataLocker: DataLocker, repository: WebSignInRepositoryImpl): GetWebSignIn =
        GetWebSignIn(dataLocker, repository)

    @Provides
    fun provideUpdateWebSignIn(dataLocker: DataLocker, repository: WebSignInRepositoryImpl): UpdateWebSignIn =
        UpdateWebSignIn(dataLocker, repository)

    /**
     * Init, Update and Get are all built the same way from DataLocker and a repository, and the
     * controller receives all three.
     */
    @Provides
    fun provideInitWebSignIn(dataLocker: DataLocker, repository: WebSignInRepositoryImpl): InitWebSignIn =
        InitWebSignIn(dataLocker, repository)
}
