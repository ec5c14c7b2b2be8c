/*
 * Assembles the launcher screen's dependencies for Dagger. create() hands out a Factory, and its
 * create checks that an AppComponent and a LauncherModule are present, then builds a
 * LauncherComponentImpl. That constructor fills one Provider field per dependency, first in
 * initProviders and then in initOtherProviders; the order matters because the controller and
 * renderer-factory providers built in the second method capture fields assigned in the first.
 * Providers that forward to AppComponent call its getter again on every get(). The five wrapped by
 * DoubleCheck.provider build their object once and return it for the life of the component.
 * inject(LauncherFragment) and getLauncherPresenter are the only ways out of the graph, and they
 * hand over the memoized controller and renderer factory.
 */
package app.launcher.di;

import android.content.Context;

import analytics.tracking.AnalyticsTracker;
import app.auth.token.TokenStorage;
import app.cache.CacheCleaner;
import app.data.results.AwayUriLoader;
import app.di2.AppComponent;
import featuring.FeaturingManager;
import app.prefs.AppSettings;
import app.prefs.SettingsStore;
import profile.GetCurrentProfile;
import push.PushPermissionManager;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The outer class has no fields or instance methods; everything goes through the static create().
 */
public final class DaggerLauncherComponent {
    /**
     * Returns a new Factory on every call. Factory has no fields, so separate instances behave the
     * same, and each create call on any of them yields a separate component with its own memoized
     * objects.
     */
    public static LauncherComponent.Factory create() {
        return new Factory();
    }

    /**
     * Builds a new LauncherComponentImpl on each call. Both arguments pass through Preconditions.checkNotNull before
     * any provider is created.
     */
    private static final class Factory implements LauncherComponent.Factory {
        @Override
        public LauncherComponent create(AppComponent appComponent, LauncherModule launcherModule) {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(launcherModule);
            // The implementation's constructor takes the module first and the app component
            // second, the reverse of this method's parameters.
            return new LauncherComponentImpl(launcherModule, appComponent);
        }
    }

    private static final class LauncherComponentImpl implements LauncherComponent {
        private final LauncherComponentImpl launcherComponentImpl = this;

        /**
         * Every provider field is assigned from the two init methods rather than in the
         * constructor body, so Java does not allow any of them to be final. Each is written once
         * during construction and only read afterwards.
         */
        Provider<LauncherReducer> launcherInteractorProvider;

        Provider<CachedThreadPoolDispatcher> osProvider;

        Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

        Provider<SettingsStore> settingsStoreProvider;

        Provider<FeaturingManager> featuringManagerProvider;

        Provider<AppSettings> appSettingsProvider;

        Provider<EventHandler> eventHandlerProvider;

        Provider<AnalyticsInteractor> analyticsInteractorProvider;

        /**
         * These four providers, together with featuringManagerProvider, feed LogoutUserFactory. Of
         * the five, only featuringManagerProvider also reaches the controller factory.
         */
        Provider<UnitUseCase> unitUseCaseProvider;

        Provider<VoidCallback> voidCallbackProvider;

        Provider<DropMigrationUnsupportedCache> dropMigrationUnsupportedCacheProvider;

        Provider<CacheCleaner> cacheCleanerProvider;

        Provider<LogoutUser> logoutUserProvider;

        Provider<ResourceProvider> resourceProviderProvider;

        Provider<WorkScheduler> workSchedulerProvider;

        Provider<AnalyticsTracker> analyticsTrackerProvider;

        Provider<SavePendingNavigationAction> savePendingNavigationActionProvider;

        Provider<ClearPendingNavigationAction> clearPendingNavigationActionProvider;

        Provider<LauncherController> launcherControllerProvider;

        Provider<AwayUriLoader> awayUriLoaderProvider;

        Provider<LogoutInteractor> logoutInteractorProvider;

        Provider<Context> contextProvider;

        Provider<PushPermissionManager> pushPermissionManagerProvider;

        Provider<GetCurrentProfile> getCurrentProfileProvider;

        Provider<CreateReferral> createReferralProvider;

        Provider<TokenStorage> tokenStorageProvider;

        Provider<LauncherRendererFactory> launcherRendererFactoryProvider;

        /**
         * initProviders must run first. initOtherProviders passes fields such as
         * launcherInteractorProvider and logoutUserProvider to its factories, and if the calls
         * were swapped those fields would still be null when captured.
         */
        LauncherComponentImpl(LauncherModule launcherModuleParam, AppComponent appComponentParam) {
            initProviders(launcherModuleParam, appComponentParam);
            initOtherProviders(launcherModuleParam, appComponentParam);
        }

        private void initProviders(LauncherModule launcherModuleParam,
                AppComponent appComponentParam) {
            // DoubleCheck.provider memoizes: the first get() builds the LauncherReducer and every
            // later get() returns that same object. The controller and the renderer factory both
            // receive this provider, so they see one reducer per component instance; two component
            // instances each get their own.
            launcherInteractorProvider = DoubleCheck.provider(LauncherInteractorFactory.create(launcherModuleParam));
            // Unlike the DoubleCheck providers, this wrapper and the other AppComponent wrappers
            // cache nothing. Whether repeated get() calls return one object depends only on
            // AppComponent. Creating a wrapper only stores the reference and calls no AppComponent
            // getter.
            osProvider = new CachedThreadPoolDispatcherProvider(appComponentParam);
            baseControllerDependenciesProvider =
                    new BaseControllerDependenciesProvider(appComponentParam);
            settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
            featuringManagerProvider = new FeaturingManagerProvider(appComponentParam);
            appSettingsProvider = new AppSettingsProvider(appComponentParam);
            eventHandlerProvider = new EventHandlerProvider(appComponentParam);
            // eventHandlerProvider is assigned on the line above; moving this statement earlier
            // would pass null into LauncherActionsFactory.create.
            analyticsInteractorProvider = DoubleCheck.provider(LauncherActionsFactory
                    .create(launcherModuleParam, eventHandlerProvider));
            unitUseCaseProvider = new UnitUseCaseProvider(appComponentParam);
            voidCallbackProvider = new VoidCallbackProvider(appComponentParam);
            dropMigrationUnsupportedCacheProvider =
                    new DropMigrationUnsupportedCacheProvider(appComponentParam);
            cacheCleanerProvider = new CacheCleanerProvider(appComponentParam);
            // Every provider handed to LogoutUserFactory is assigned above this statement. Because
            // the result is memoized, any get() on logoutUserProvider returns the same LogoutUser
            // within this component.
            logoutUserProvider = DoubleCheck.provider(LogoutUserFactory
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
            // The controller is built on the first launcherControllerProvider.get() and then
            // reused. Its factory receives the module plus twenty providers in a fixed order.
            // These cover every field set in initProviders except the five that only
            // LauncherActionsFactory and LogoutUserFactory consume: eventHandler, unitUseCase,
            // voidCallback, dropMigrationUnsupportedCache and cacheCleaner.
            launcherControllerProvider = DoubleCheck.provider(LauncherControllerFactory
                    .create(launcherModuleParam, launcherInteractorProvider, osProvider,
                            baseControllerDependenciesProvider, settingsStoreProvider,
                            featuringManagerProvider, appSettingsProvider, analyticsInteractorProvider,
                            logoutUserProvider, resourceProviderProvider, workSchedulerProvider,
                            analyticsTrackerProvider, savePendingNavigationActionProvider,
                            clearPendingNavigationActionProvider, awayUriLoaderProvider,
                            logoutInteractorProvider, contextProvider, pushPermissionManagerProvider,
                            getCurrentProfileProvider, createReferralProvider, tokenStorageProvider));
            // The renderer factory receives the same memoized launcherInteractorProvider as the
            // controller, so any reducer either of them obtains is the same object.
            launcherRendererFactoryProvider = DoubleCheck.provider(LauncherPresenterFactory
                    .create(launcherModuleParam, launcherInteractorProvider));
        }

        /**
         * Each call asks the memoized provider for the controller, so every fragment injected
         * through one component instance, a recreated fragment included, gets the same
         * LauncherController. The first get(), made on the first injection, is the one that
         * constructs it.
         */
        private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
            LauncherFragmentInjector
                    .injectController(instance, launcherControllerProvider.get());
            return instance;
        }

        @Override
        public LauncherRendererFactory getLauncherPresenter() {
            // Memoized: every call on one component returns the same LauncherRendererFactory,
            // built on the first call.
            return launcherRendererFactoryProvider.get();
        }

        @Override
        public void inject(LauncherFragment launcherFragment) {
            // Nothing is returned; the fragment is changed in place by
            // LauncherFragmentInjector.injectController.
            injectLauncherFragment(launcherFragment);
        }

        /**
         * The class is static nested, so each wrapper holds only the AppComponent reference and
         * none to the enclosing component. Every wrapper below follows the same pattern with a
         * different AppComponent getter.
         */
        private static final class CachedThreadPoolDispatcherProvider implements
                Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            CachedThreadPoolDispatcherProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // The getter's result passes through Preconditions.checkNotNullFromComponent before it is returned, as in every
                // provider below.
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class BaseControllerDependenciesProvider implements
                Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            BaseControllerDependenciesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class SettingsStoreProvider implements Provider<SettingsStore> {
            private final AppComponent appComponent;

            SettingsStoreProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SettingsStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSettingsStore());
            }
        }

        /**
         * FeaturingManager is read from getFeatureFlags. This one provider feeds both
         * LogoutUserFactory and LauncherControllerFactory, and each get() asks AppComponent again.
         */
        private static final class FeaturingManagerProvider implements Provider<FeaturingManager> {
            private final AppComponent appComponent;

            FeaturingManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        private static final class AppSettingsProvider implements Provider<AppSettings> {
            private final AppComponent appComponent;

            AppSettingsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
            }
        }

        /**
         * EventHandler is read from getDealRepository; its only consumer in this component is
         * LauncherActionsFactory.
         */
        private static final class EventHandlerProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            EventHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        private static final class UnitUseCaseProvider implements Provider<UnitUseCase> {
            private final AppComponent appComponent;

            UnitUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UnitUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUserRepository());
            }
        }

        /**
         * VoidCallback is read from getCacheRepository and, like its three neighbouring wrappers,
         * reaches nothing but LogoutUserFactory.
         */
        private static final class VoidCallbackProvider implements Provider<VoidCallback> {
            private final AppComponent appComponent;

            VoidCallbackProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VoidCallback get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCacheRepository());
            }
        }

        private static final class DropMigrationUnsupportedCacheProvider implements
                Provider<DropMigrationUnsupportedCache> {
            private final AppComponent appComponent;

            DropMigrationUnsupportedCacheProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DropMigrationUnsupportedCache get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDropMigrationCache());
            }
        }

        /**
         * CacheCleaner is read from getErrorMapper and is consumed only through LogoutUserFactory.
         */
        private static final class CacheCleanerProvider implements Provider<CacheCleaner> {
            private final AppComponent appComponent;

            CacheCleanerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CacheCleaner get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper());
            }
        }

        private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            ResourceProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        private static final class WorkSchedulerProvider implements Provider<WorkScheduler> {
            private final AppComponent appComponent;

            WorkSchedulerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public WorkScheduler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCacheProvider());
            }
        }

        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            AnalyticsTrackerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOfferRepository());
            }
        }

        private static final class SavePendingNavigationActionProvider implements
                Provider<SavePendingNavigationAction> {
            private final AppComponent appComponent;

            SavePendingNavigationActionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SavePendingNavigationAction get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNavigationRouter());
            }
        }

        private static final class ClearPendingNavigationActionProvider implements
                Provider<ClearPendingNavigationAction> {
            private final AppComponent appComponent;

            ClearPendingNavigationActionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ClearPendingNavigationAction get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNavigationLauncher());
            }
        }

        private static final class AwayUriLoaderProvider implements Provider<AwayUriLoader> {
            private final AppComponent appComponent;

            AwayUriLoaderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AwayUriLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAuthService());
            }
        }

        private static final class LogoutInteractorProvider implements Provider<LogoutInteractor> {
            private final AppComponent appComponent;

            LogoutInteractorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LogoutInteractor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getProfileRepository());
            }
        }

        private static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getContext());
            }
        }

        private static final class PushPermissionManagerProvider implements
                Provider<PushPermissionManager> {
            private final AppComponent appComponent;

            PushPermissionManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PushPermissionManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
            }
        }

        /**
         * GetCurrentProfile is read from getRatingsCache afresh at each get(); only the controller
         * factory receives this wrapper.
         */
        private static final class GetCurrentProfileProvider implements Provider<GetCurrentProfile> {
            private final AppComponent appComponent;

            GetCurrentProfileProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
            }
        }

        private static final class CreateReferralProvider implements Provider<CreateReferral> {
            private final AppComponent appComponent;

            CreateReferralProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CreateReferral get() {
                return Preconditions.checkNotNullFromComponent(appComponent.createReferral());
            }
        }

        private static final class TokenStorageProvider implements Provider<TokenStorage> {
            private final AppComponent appComponent;

            TokenStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TokenStorage get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPlatformSettings());
            }
        }
    }
}
