/*
 * Supplies the launcher screen's objects: a reducer taken by both the renderer factory and the
 * controller, an analytics interactor, a logout use case and the controller. Only the controller
 * draws on the module's fields. It receives the opening request, and a coroutine context that
 * joins the IO dispatcher with the view model's job, so its coroutines are cancelled along with
 * that job. Each method builds a new object per call, so sharing depends on how the component
 * scopes them.
 */
package app.launcher.di

import android.content.Context
import app.auth.token.TokenStorage
import app.data.results.AwayUriLoader
import app.prefs.AppSettings
import app.prefs.SettingsStore
import app.resources.ResourceProvider
import app.session.LogoutInteractor
import app.session.UnitUseCase
import app.session.VoidCallback
import app.workers.scheduling.WorkScheduler
import analytics.core.EventHandler
import app.cache.CacheCleaner
import com.zalmefen.data.repositories.DropMigrationUnsupportedCache
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcher.navigation.ClearPendingNavigationAction
import com.zalmefen.launcher.navigation.SavePendingNavigationAction
import com.zalmefen.launcherImpl.interactors.AnalyticsInteractor
import com.zalmefen.launcherImpl.interactors.LauncherReducer
import com.zalmefen.launcherImpl.interactors.LogoutUser
import com.zalmefen.launcherImpl.presentation.LauncherController
import com.zalmefen.launcherImpl.presentation.LauncherRendererFactory
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import push.PushPermissionManager
import analytics.tracking.AnalyticsTracker

/**
 * The launcher screen's scope: the request it was opened with, the intent's data and the view
 * model's job, which ends with the view model.
 */
class LauncherModule(
    private val scope: Job,
    private val request: LauncherRequest?,
    private val dataString: String?
) {

    /**
     * Each call returns a fresh reducer; the renderer factory and controller share one only if the
     * component keeps it.
     */
    fun provideLauncherInteractor(): LauncherReducer = LauncherReducer()

    fun provideLauncherPresenter(launcherReducer: LauncherReducer): LauncherRendererFactory =
        LauncherRendererFactory(launcherReducer)

    fun provideLauncherActions(eventHandler: EventHandler): AnalyticsInteractor =
        AnalyticsInteractor(eventHandler)

    /**
     * Passes the feature manager, the session callbacks and both cache cleaners to LogoutUser in
     * its constructor's order.
     */
    fun provideLogoutUser(
        manager: FeaturingManager,
        unitUseCase: UnitUseCase,
        voidCallback: VoidCallback,
        migrationUnsupportedCache: DropMigrationUnsupportedCache,
        cacheCleaner: CacheCleaner
    ): LogoutUser = LogoutUser(manager, unitUseCase, voidCallback, migrationUnsupportedCache, cacheCleaner)

    /**
     * A null request becomes LauncherRequest.StartRequest, so a launcher opened without one
     * behaves as a fresh start. The request goes first and the joined context third, and the rest
     * keep their order, giving twenty-one positional arguments that must line up with
     * LauncherController's constructor.
     */
    fun provideLauncherController(
        launcherReducer: LauncherReducer,
        dispatcher: CachedThreadPoolDispatcher,
        controllerDependencies: BaseControllerDependencies,
        settingsStore: SettingsStore,
        featuringManager: FeaturingManager,
        appSettings: AppSettings,
        analyticsInteractor: AnalyticsInteractor,
        logoutUser: LogoutUser,
        resManager: ResourceProvider,
        workScheduler: WorkScheduler,
        analyticsTracker: AnalyticsTracker,
        saveNavigationRouter: SavePendingNavigationAction,
        clearNavigationRouter: ClearPendingNavigationAction,
        uriLoader: AwayUriLoader,
        logoutInteractor: LogoutInteractor,
        context: Context,
        pushPermissionManager: PushPermissionManager,
        currentProfile: GetCurrentProfile,
        createReferral: CreateReferral,
        tokenStorage: TokenStorage
    ): LauncherController = LauncherController(
        request ?: LauncherRequest.StartRequest, launcherReducer, dispatcher + scope, controllerDependencies,
        settingsStore, featuringManager, appSettings, analyticsInteractor, logoutUser, resManager,
        workScheduler, analyticsTracker, saveNavigationRouter, clearNavigationRouter, uriLoader,
        logoutInteractor, context, pushPermissionManager, currentProfile, createReferral, tokenStorage
    )
}
