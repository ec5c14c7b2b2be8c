/*
 * Builds a LauncherController by resolving twenty dependencies through their Providers and passing
 * them, in a fixed order, to LauncherModule.provideLauncherController. create only stores the
 * providers. Nothing is resolved until get(), which pulls every dependency and delegates to the
 * static provideLauncherController. Callers that already hold the objects can call that static
 * method directly. Both routes reject a null controller from the module with a
 * NullPointerException.
 */
package app.launcher.di;

import android.content.Context;

import com.zalmefen.launcher.navigation.ClearPendingNavigationAction;
import com.zalmefen.launcher.navigation.SavePendingNavigationAction;
import com.zalmefen.launcherImpl.interactors.AnalyticsInteractor;
import com.zalmefen.launcherImpl.interactors.LauncherReducer;
import com.zalmefen.launcherImpl.interactors.LogoutUser;
import com.zalmefen.launcherImpl.presentation.LauncherController;
import com.zalmefen.network.interactors.userReferrals.CreateReferral;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.prefs.AppSettings;
import app.prefs.SettingsStore;
import app.workers.scheduling.WorkScheduler;
import app.data.results.AwayUriLoader;
import analytics.tracking.AnalyticsTracker;
import app.resources.ResourceProvider;
import featuring.FeaturingManager;
import app.session.LogoutInteractor;
import push.PushPermissionManager;
import profile.GetCurrentProfile;
import app.auth.token.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LauncherControllerFactory implements Factory<LauncherController> {
  /**
   * The module whose provideLauncherController does the actual construction; it is held for the
   * factory's lifetime and used on every get().
   */
  private final LauncherModule module;

  /**
   * Field order from here down mirrors the module's parameter order, which get() relies on when it
   * passes the resolved values positionally; this one fills the first slot with the
   * LauncherReducer.
   */
  private final Provider<LauncherReducer> launcherInteractorProvider;

  /**
   * Despite its name, this yields the CachedThreadPoolDispatcher, the second module argument.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Yields the BaseControllerDependencies, the third module argument.
   */
  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  /**
   * Despite its name, this yields the SettingsStore, not a reducer; it is the fourth module
   * argument.
   */
  private final Provider<SettingsStore> reducerProvider;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Yields the AnalyticsInteractor, the seventh argument; LauncherActionsFactory in this package
   * is one producer of that type.
   */
  private final Provider<AnalyticsInteractor> launcherActionsProvider;

  /**
   * Yields the LogoutUser, the eighth argument; LogoutUserFactory in this package builds that type
   * from five collaborators.
   */
  private final Provider<LogoutUser> logoutUserProvider;

  /**
   * Yields the ResourceProvider, handed to the module as resManager.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Despite its name, this yields the SavePendingNavigationAction, the twelfth argument.
   */
  private final Provider<SavePendingNavigationAction> navigationRouterProvider;

  /**
   * Yields the ClearPendingNavigationAction, the thirteenth argument, right after the save action.
   */
  private final Provider<ClearPendingNavigationAction> navigationProvider;

  private final Provider<AwayUriLoader> uriLoaderProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  /**
   * The Android Context, passed as the sixteenth argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PushPermissionManager> pushPermissionManagerProvider;

  /**
   * Yields the GetCurrentProfile, the eighteenth argument.
   */
  private final Provider<GetCurrentProfile> currentProfileProvider;

  private final Provider<CreateReferral> createReferralProvider;

  /**
   * Yields the TokenStorage, the last of the twenty arguments.
   */
  private final Provider<TokenStorage> tokenStorageProvider;

  /**
   * Private, so instances come only through create. Every provider is stored as given and none is
   * called, so building the factory resolves no dependency.
   */
  private LauncherControllerFactory(LauncherModule module,
      Provider<LauncherReducer> launcherInteractorProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<SettingsStore> reducerProvider, Provider<FeaturingManager> featuringManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AnalyticsInteractor> launcherActionsProvider,
      Provider<LogoutUser> logoutUserProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SavePendingNavigationAction> navigationRouterProvider,
      Provider<ClearPendingNavigationAction> navigationProvider,
      Provider<AwayUriLoader> uriLoaderProvider, Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<Context> contextProvider, Provider<PushPermissionManager> pushPermissionManagerProvider,
      Provider<GetCurrentProfile> currentProfileProvider, Provider<CreateReferral> createReferralProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.launcherInteractorProvider = launcherInteractorProvider;
    this.osProvider = osProvider;
    this.presentationControllerProvider = presentationControllerProvider;
    this.reducerProvider = reducerProvider;
    this.featuringManagerProvider = featuringManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.launcherActionsProvider = launcherActionsProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.navigationProvider = navigationProvider;
    this.uriLoaderProvider = uriLoaderProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.contextProvider = contextProvider;
    this.pushPermissionManagerProvider = pushPermissionManagerProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.createReferralProvider = createReferralProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  /**
   * Takes the module first and then the providers in field order, which matches both the
   * constructor and the module method. A new dependency must be added at the same position in all
   * of them and in get().
   */
  public static LauncherControllerFactory create(LauncherModule module,
      Provider<LauncherReducer> launcherInteractorProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<SettingsStore> reducerProvider, Provider<FeaturingManager> featuringManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AnalyticsInteractor> launcherActionsProvider,
      Provider<LogoutUser> logoutUserProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SavePendingNavigationAction> navigationRouterProvider,
      Provider<ClearPendingNavigationAction> navigationProvider,
      Provider<AwayUriLoader> uriLoaderProvider, Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<Context> contextProvider, Provider<PushPermissionManager> pushPermissionManagerProvider,
      Provider<GetCurrentProfile> currentProfileProvider, Provider<CreateReferral> createReferralProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new LauncherControllerFactory(module, launcherInteractorProvider, osProvider,
        presentationControllerProvider, reducerProvider, featuringManagerProvider, appSettingsProvider,
        launcherActionsProvider, logoutUserProvider, resourceProviderProvider, workSchedulerProvider,
        analyticsTrackerProvider, navigationRouterProvider, navigationProvider, uriLoaderProvider,
        logoutInteractorProvider, contextProvider, pushPermissionManagerProvider, currentProfileProvider,
        createReferralProvider, tokenStorageProvider);
  }

  /**
   * Proxies {@link LauncherModule#provideLauncherController(LauncherReducer,
   * CachedThreadPoolDispatcher, BaseControllerDependencies, SettingsStore, FeaturingManager,
   * AppSettings, AnalyticsInteractor, LogoutUser, ResourceProvider, WorkScheduler,
   * AnalyticsTracker, SavePendingNavigationAction, ClearPendingNavigationAction, AwayUriLoader,
   * LogoutInteractor, Context, PushPermissionManager, GetCurrentProfile, CreateReferral,
   * TokenStorage)}
   */
  public static LauncherController provideLauncherController(LauncherModule module,
      LauncherReducer launcherReducer, CachedThreadPoolDispatcher dispatcher,
      BaseControllerDependencies controllerDependencies, SettingsStore settingsStore,
      FeaturingManager featuringManager, AppSettings appSettings,
      AnalyticsInteractor analyticsInteractor, LogoutUser logoutUser, ResourceProvider resManager,
      WorkScheduler workScheduler, AnalyticsTracker analyticsTracker,
      SavePendingNavigationAction saveNavigationRouter,
      ClearPendingNavigationAction clearNavigationRouter, AwayUriLoader uriLoader,
      LogoutInteractor logoutInteractor, Context context,
      PushPermissionManager pushPermissionManager, GetCurrentProfile currentProfile,
      CreateReferral createReferral, TokenStorage tokenStorage) {
    // All twenty arguments are forwarded unchanged and in order. Only the module's return value is
    // null-checked; the arguments themselves are passed to the module unchecked.
    return Preconditions.checkNotNullFromProvides(
        module.provideLauncherController(launcherReducer, dispatcher, controllerDependencies,
            settingsStore, featuringManager, appSettings, analyticsInteractor, logoutUser,
            resManager, workScheduler, analyticsTracker, saveNavigationRouter, clearNavigationRouter,
            uriLoader, logoutInteractor, context, pushPermissionManager, currentProfile,
            createReferral, tokenStorage));
  }

  @Override 
  public LauncherController get() {
    // Each call resolves all twenty providers, in field order, before the module runs. For
    // example, two get() calls call tokenStorageProvider.get() twice and call the module twice. If
    // any provider throws, the module is not reached.
    return provideLauncherController(module, launcherInteractorProvider.get(), osProvider.get(),
        presentationControllerProvider.get(), reducerProvider.get(), featuringManagerProvider.get(),
        appSettingsProvider.get(), launcherActionsProvider.get(), logoutUserProvider.get(),
        resourceProviderProvider.get(), workSchedulerProvider.get(), analyticsTrackerProvider.get(),
        navigationRouterProvider.get(), navigationProvider.get(), uriLoaderProvider.get(),
        logoutInteractorProvider.get(), contextProvider.get(), pushPermissionManagerProvider.get(),
        currentProfileProvider.get(), createReferralProvider.get(), tokenStorageProvider.get());
  }
}
