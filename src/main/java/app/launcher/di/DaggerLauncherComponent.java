package app.launcher.di;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.auth.token.TokenStorage;
import app.cache.CacheCleaner;
import app.data.results.AwayUriLoader;
import app.di2.AppComponent;
import app.features.FeaturingManager;
import app.prefs.AppSettings;
import app.prefs.SettingsStore;
import app.profile.GetCurrentProfile;
import app.push.PushPermissionManager;
import app.resources.ResourceProvider;
import app.session.LogoutInteractor;
import app.session.UnitUseCase;
import app.session.VoidCallback;
import app.workers.scheduling.WorkScheduler;
import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DropMigrationUnsupportedCache;
import com.zalmefen.launcher.navigation.ClearPendingNavigationAction;
import com.zalmefen.launcher.navigation.SavePendingNavigationAction;
import com.zalmefen.launcherImpl.android.LauncherFragment;
import com.zalmefen.launcherImpl.android.LauncherFragmentInjector;
import com.zalmefen.launcherImpl.interactors.AnalyticsInteractor;
import com.zalmefen.launcherImpl.interactors.LauncherReducer;
import com.zalmefen.launcherImpl.interactors.LogoutUser;
import com.zalmefen.launcherImpl.presentation.LauncherController;
import com.zalmefen.launcherImpl.presentation.LauncherRendererFactory;
import com.zalmefen.network.interactors.userReferrals.CreateReferral;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.c_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Every create() returns a new Factory, so separate components share no state through it.
 */
public final class DaggerLauncherComponent {
    public static LauncherComponent.Factory create() {
        return new Factory();
    }

    /**
     * Builds a new LauncherComponentImpl on each call. Both arguments pass through i_2.b before
     * any provider is created.
     */
    private static final class Factory implements LauncherComponent.Factory {
        @Override
        public LauncherComponent create(AppComponent appComponent, LauncherModule launcherModule) {
            i_2.b(appComponent);
            i_2.b(launcherModule);
            return new LauncherComponentImpl(launcherModule, appComponent);
        }
    }

    /**
     * The provider fields are assigned only during construction, by the two init methods, in the
     * order written.
     */
    private static final class LauncherComponentImpl implements LauncherComponent {
        private final LauncherComponentImpl launcherComponentImpl = this;

        j_2<LauncherReducer> launcherInteractorProvider;

        j_2<CachedThreadPoolDispatcher> osProvider;

        j_2<BaseControllerDependencies> baseControllerDependenciesProvider;

        j_2<SettingsStore> settingsStoreProvider;

        j_2<FeaturingManager> featuringManagerProvider;

        j_2<AppSettings> appSettingsProvider;

        j_2<EventHandler> eventHandlerProvider;

        j_2<AnalyticsInteractor> analyticsInteractorProvider;

        j_2<UnitUseCase> unitUseCaseProvider;

        j_2<VoidCallback> voidCallbackProvider;

        j_2<DropMigrationUnsupportedCache> dropMigrationUnsupportedCacheProvider;

        j_2<CacheCleaner> cacheCleanerProvider;

        j_2<LogoutUser> logoutUserProvider;

        j_2<ResourceProvider> resourceProviderProvider;

        j_2<WorkScheduler> workSchedulerProvider;

        j_2<AnalyticsTracker> analyticsTrackerProvider;

        j_2<SavePendingNavigationAction> savePendingNavigationActionProvider;

        j_2<ClearPendingNavigationAction> clearPendingNavigationActionProvider;

        j_2<LauncherController> launcherControllerProvider;

        j_2<AwayUriLoader> awayUriLoaderProvider;

        j_2<LogoutInteractor> logoutInteractorProvider;

        j_2<Context> contextProvider;

        j_2<PushPermissionManager> pushPermissionManagerProvider;

        j_2<GetCurrentProfile> getCurrentProfileProvider;

        j_2<CreateReferral> createReferralProvider;

        j_2<TokenStorage> tokenStorageProvider;

        j_2<LauncherRendererFactory> launcherRendererFactoryProvider;

        /**
         * initProviders must run first. initOtherProviders reads the fields it sets, and reversing
         * the calls would pass null providers to the controller and presenter factories.
         */
        LauncherComponentImpl(LauncherModule launcherModuleParam, AppComponent appComponentParam) {
            initProviders(launcherModuleParam, appComponentParam);
            initOtherProviders(launcherModuleParam, appComponentParam);
        }

        private void initProviders(LauncherModule launcherModuleParam,
                AppComponent appComponentParam) {
            // This same provider object is later handed to both the controller factory and the
            // presenter factory.
            launcherInteractorProvider = c_2.b(LauncherInteractorFactory.create(launcherModuleParam));
            osProvider = new CachedThreadPoolDispatcherProvider(appComponentParam);
            baseControllerDependenciesProvider =
                    new BaseControllerDependenciesProvider(appComponentParam);
            settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
            featuringManagerProvider = new FeaturingManagerProvider(appComponentParam);
            appSettingsProvider = new AppSettingsProvider(appComponentParam);
            eventHandlerProvider = new EventHandlerProvider(appComponentParam);
            // eventHandlerProvider is assigned on an earlier line because this factory takes it.
            // Moving this line above that one would pass null.
            analyticsInteractorProvider = c_2.b(LauncherActionsFactory
                    .create(launcherModuleParam, eventHandlerProvider));
            unitUseCaseProvider = new UnitUseCaseProvider(appComponentParam);
            voidCallbackProvider = new VoidCallbackProvider(appComponentParam);
            dropMigrationUnsupportedCacheProvider =
                    new DropMigrationUnsupportedCacheProvider(appComponentParam);
            cacheCleanerProvider = new CacheCleanerProvider(appComponentParam);
            // All five providers passed here are assigned earlier in this method. Keep any new
            // argument's assignment above this call.
            logoutUserProvider = c_2.b(LogoutUserFactory
                    .create(launcherModuleParam, featuringManagerProvider,
                            unitUseCaseProvider, voidCallbackProvider,
                            dropMigrationUnsupportedCacheProvider, cacheCleanerProvider));
            resourceProviderProvider = new ResourceProviderProvider(appComponentParam);
            workSchedulerProvider = new WorkSchedulerProvider(appComponentParam);
            analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponentParam);
            savePendingNavigationActionProvider =
                    new SavePendingNavigationActionProvider(appComponentParam);
            clearPendingNavigationActionProvider =
                    new ClearPendingNavigationActionProvider(appComponentParam);
            awayUriLoaderProvider = new AwayUriLoaderProvider(appComponentParam);
            logoutInteractorProvider = new LogoutInteractorProvider(appComponentParam);
            contextProvider = new ContextProvider(appComponentParam);
            pushPermissionManagerProvider = new PushPermissionManagerProvider(appComponentParam);
            getCurrentProfileProvider = new GetCurrentProfileProvider(appComponentParam);
            createReferralProvider = new CreateReferralProvider(appComponentParam);
            tokenStorageProvider = new TokenStorageProvider(appComponentParam);
        }

        private void initOtherProviders(LauncherModule launcherModuleParam,
                AppComponent appComponentParam) {
            // Takes nearly every field set in initProviders, which is why it lives in the second
            // init method.
            launcherControllerProvider = c_2.b(LauncherControllerFactory
                    .create(launcherModuleParam, launcherInteractorProvider, osProvider,
                            baseControllerDependenciesProvider, settingsStoreProvider,
                            featuringManagerProvider, appSettingsProvider, analyticsInteractorProvider,
                            logoutUserProvider, resourceProviderProvider, workSchedulerProvider,
                            analyticsTrackerProvider, savePendingNavigationActionProvider,
                            clearPendingNavigationActionProvider, awayUriLoaderProvider,
                            logoutInteractorProvider, contextProvider, pushPermissionManagerProvider,
                            getCurrentProfileProvider, createReferralProvider, tokenStorageProvider));
            // Receives the same launcherInteractorProvider object as the controller factory above.
            launcherRendererFactoryProvider = c_2.b(LauncherPresenterFactory
                    .create(launcherModuleParam, launcherInteractorProvider));
        }

        /**
         * Fetches the controller through launcherControllerProvider each time a fragment is
         * injected. The fragment is modified in place, and the same instance is returned.
         */
        private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
            LauncherFragmentInjector
                    .injectController(instance, launcherControllerProvider.get());
            return instance;
        }

        @Override
        public LauncherRendererFactory getLauncherPresenter() {
            // Calls get() on each request; whether the result is reused is decided by
            // launcherRendererFactoryProvider.
            return launcherRendererFactoryProvider.get();
        }

        @Override
        public void inject(LauncherFragment launcherFragment) {
            injectLauncherFragment(launcherFragment);
        }

        /**
         * Each nested provider keeps only the AppComponent and calls one of its getters on every
         * get(). Nothing is stored here. The getter called, not the class name, decides which
         * object the graph receives.
         */
        private static final class CachedThreadPoolDispatcherProvider implements
                j_2<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            CachedThreadPoolDispatcherProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // The getter's result passes through i_2.d before it is returned, as in every
                // provider below.
                return i_2.d(appComponent.getOsInfo());
            }
        }

        private static final class BaseControllerDependenciesProvider implements
                j_2<BaseControllerDependencies> {
            private final AppComponent appComponent;

            BaseControllerDependenciesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return i_2.d(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class SettingsStoreProvider implements j_2<SettingsStore> {
            private final AppComponent appComponent;

            SettingsStoreProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SettingsStore get() {
                return i_2.d(appComponent.getZvRepository());
            }
        }

        private static final class FeaturingManagerProvider implements j_2<FeaturingManager> {
            private final AppComponent appComponent;

            FeaturingManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return i_2.d(appComponent.getFeatureFlags());
            }
        }

        private static final class AppSettingsProvider implements j_2<AppSettings> {
            private final AppComponent appComponent;

            AppSettingsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppSettings get() {
                return i_2.d(appComponent.getZvSync());
            }
        }

        private static final class EventHandlerProvider implements j_2<EventHandler> {
            private final AppComponent appComponent;

            EventHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return i_2.d(appComponent.getDealRepository());
            }
        }

        private static final class UnitUseCaseProvider implements j_2<UnitUseCase> {
            private final AppComponent appComponent;

            UnitUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UnitUseCase get() {
                return i_2.d(appComponent.getUserRepository());
            }
        }

        private static final class VoidCallbackProvider implements j_2<VoidCallback> {
            private final AppComponent appComponent;

            VoidCallbackProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VoidCallback get() {
                return i_2.d(appComponent.getCacheRepository());
            }
        }

        private static final class DropMigrationUnsupportedCacheProvider implements
                j_2<DropMigrationUnsupportedCache> {
            private final AppComponent appComponent;

            DropMigrationUnsupportedCacheProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DropMigrationUnsupportedCache get() {
                return i_2.d(appComponent.getDropMigrationCache());
            }
        }

        private static final class CacheCleanerProvider implements j_2<CacheCleaner> {
            private final AppComponent appComponent;

            CacheCleanerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CacheCleaner get() {
                return i_2.d(appComponent.getErrorMapper());
            }
        }

        private static final class ResourceProviderProvider implements j_2<ResourceProvider> {
            private final AppComponent appComponent;

            ResourceProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return i_2.d(appComponent.getResourceManager());
            }
        }

        private static final class WorkSchedulerProvider implements j_2<WorkScheduler> {
            private final AppComponent appComponent;

            WorkSchedulerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public WorkScheduler get() {
                return i_2.d(appComponent.getCacheProvider());
            }
        }

        private static final class AnalyticsTrackerProvider implements j_2<AnalyticsTracker> {
            private final AppComponent appComponent;

            AnalyticsTrackerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return i_2.d(appComponent.getOfferRepository());
            }
        }

        private static final class SavePendingNavigationActionProvider implements
                j_2<SavePendingNavigationAction> {
            private final AppComponent appComponent;

            SavePendingNavigationActionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SavePendingNavigationAction get() {
                return i_2.d(appComponent.getNavigationRouter());
            }
        }

        private static final class ClearPendingNavigationActionProvider implements
                j_2<ClearPendingNavigationAction> {
            private final AppComponent appComponent;

            ClearPendingNavigationActionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ClearPendingNavigationAction get() {
                return i_2.d(appComponent.getNavigationLauncher());
            }
        }

        private static final class AwayUriLoaderProvider implements j_2<AwayUriLoader> {
            private final AppComponent appComponent;

            AwayUriLoaderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AwayUriLoader get() {
                return i_2.d(appComponent.getAuthService());
            }
        }

        private static final class LogoutInteractorProvider implements j_2<LogoutInteractor> {
            private final AppComponent appComponent;

            LogoutInteractorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LogoutInteractor get() {
                return i_2.d(appComponent.getProfileRepository());
            }
        }

        private static final class ContextProvider implements j_2<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return i_2.d(appComponent.getContext());
            }
        }

        private static final class PushPermissionManagerProvider implements
                j_2<PushPermissionManager> {
            private final AppComponent appComponent;

            PushPermissionManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PushPermissionManager get() {
                return i_2.d(appComponent.getAnalytics());
            }
        }

        private static final class GetCurrentProfileProvider implements j_2<GetCurrentProfile> {
            private final AppComponent appComponent;

            GetCurrentProfileProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return i_2.d(appComponent.getRatingsCache());
            }
        }

        private static final class CreateReferralProvider implements j_2<CreateReferral> {
            private final AppComponent appComponent;

            CreateReferralProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CreateReferral get() {
                return i_2.d(appComponent.createReferral());
            }
        }

        private static final class TokenStorageProvider implements j_2<TokenStorage> {
            private final AppComponent appComponent;

            TokenStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TokenStorage get() {
                return i_2.d(appComponent.getPlatformSettings());
            }
        }
    }
}
