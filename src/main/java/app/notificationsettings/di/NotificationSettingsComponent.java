/*
 * Builds and holds the object graph for the notification settings screen. newBuilder returns a
 * factory whose create checks both inputs and builds ComponentImpl, whose constructor wires every
 * provider once in initialize. Values from the wider app are fetched through small adapter
 * providers that call AppComponent on each get(), while the repository, reducer, interactors,
 * controller and presenter factory are wrapped in DoubleCheck and so built once per component and
 * shared. inject places the single cached controller into a NotificationSettingsFragment, and
 * getPresenterFactory returns the cached presenter factory, which uses the same reducer as the
 * controller.
 */
package app.notificationsettings.di;

import app.di2.AppComponent;
import app.prefs.AppSettings;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.users.IsSubscribedToNewsAndAds;
import com.zalmefen.network.interactors.users.SetSubscribedToNewsAndAds;
import com.zalmefen.notificationSettingsImpl.android.NotificationSettingsFragment;
import com.zalmefen.notificationSettingsImpl.android.NotificationSettingsFragmentMembersInjector;
import com.zalmefen.notificationSettingsImpl.interactors.GetNotificationSettingsTime;
import com.zalmefen.notificationSettingsImpl.interactors.InitNotificationSettings;
import com.zalmefen.notificationSettingsImpl.interactors.NotificationSettingsReducer;
import com.zalmefen.notificationSettingsImpl.interactors.UpdateNotificationSettings;
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsController;
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import notificationSettings.NotificationSettingsRepository;

public final class NotificationSettingsComponent {

    /**
     * Entry point; callers then call create with the screen's Dependencies and the AppComponent.
     */
    public static NotificationSettingsComponent2.Factory newBuilder() {
        return new NotificationSettingsComponent.Builder();
    }

    private static final class Builder implements NotificationSettingsComponent2.Factory {
        @Override
        public NotificationSettingsComponent2 create(NotificationSettingsComponent2.Dependencies deps, AppComponent appComponent) {
            // Both inputs are required; a null one fails here instead of later inside a provider's
            // get().
            Preconditions.checkNotNull(deps);
            Preconditions.checkNotNull(appComponent);
            // Arguments are passed as appComponent then deps, the reverse of create's parameter
            // order.
            return new NotificationSettingsComponent.ComponentImpl(appComponent, deps);
        }
    }

    /**
     * Owns every provider for one component instance; a new component means new cached singletons.
     */
    private static final class ComponentImpl implements NotificationSettingsComponent2 {
        private final ComponentImpl componentImpl;
        Provider<NotificationSettingsRepository> repositoryProvider;
        Provider<NotificationSettingsComponent2.Dependencies> dependenciesProvider;
        Provider<AppSettings> appSettingsProvider;
        Provider<GetNotificationSettingsTime> timeFactory;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<IsSubscribedToNewsAndAds> isSubscribedProvider;
        Provider<app.resources.ResourceProvider> resourceProvider;
        Provider<SetSubscribedToNewsAndAds> setSubscribedProvider;
        Provider<NotificationSettingsPresenterFactory> presenterFactory;
        Provider<InitNotificationSettings> initFactory;
        Provider<NotificationSettingsReducer> reducerFactory;
        Provider<NotificationSettingsController> controllerFactory;
        Provider<UpdateNotificationSettings> updateFactory;
        Provider<BaseControllerDependencies> controllerProvider;

        /**
         * All providers are assigned in initialize before the constructor returns, so no getter or
         * inject call can see a null field.
         */
        ComponentImpl(final AppComponent appComponent, final NotificationSettingsComponent2.Dependencies notificationsettingsComponentDependencies) {
            this.componentImpl = this;
            this.initialize(appComponent, notificationsettingsComponentDependencies);
        }

        @Override
        public NotificationSettingsPresenterFactory getPresenterFactory() {
            // Returns the same presenter factory on every call, since the provider is
            // DoubleCheck-wrapped; it is built from the shared reducer on first use.
            return this.presenterFactory.get();
        }

        /**
         * Order matters: each factory receives the field values as they are at that moment, and
         * unassigned fields are still null. Adapters over AppComponent come first, then the
         * repository, which the reducer, time, init and update factories all take, then the
         * controller, which needs the reducer and all three interactors, and the presenter factory
         * last.
         */
        private void initialize(final AppComponent appComponent, final NotificationSettingsComponent2.Dependencies notificationsettingsComponentDependencies) {
            this.controllerProvider = new NotificationSettingsComponent.ComponentImpl.ControllerProvider(appComponent);
            this.dataLockerProvider = new NotificationSettingsComponent.ComponentImpl.DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new NotificationSettingsComponent.ComponentImpl.RepositoryDelegateProvider(appComponent);
            // DoubleCheck caches the repository, so every consumer below shares one instance and
            // the raw delegate is fetched only once.
            this.repositoryProvider = DoubleCheck.provider(DelegateReducerFactory.create(this.repositoryDelegateProvider));
            this.reducerFactory = DoubleCheck.provider(ReducerFactory.create(this.dataLockerProvider, this.repositoryProvider));
            // Wraps the already-created Dependencies object so it can be passed where a Provider
            // is expected.
            this.dependenciesProvider = InstanceFactory.create(notificationsettingsComponentDependencies);
            this.osProvider = new NotificationSettingsComponent.ComponentImpl.OsProvider(appComponent);
            this.resourceProvider = new NotificationSettingsComponent.ComponentImpl.ResourceProvider(appComponent);
            this.timeFactory = DoubleCheck.provider(TimeFactory.create(this.dataLockerProvider, this.repositoryProvider));
            this.appSettingsProvider = new NotificationSettingsComponent.ComponentImpl.AppSettingsProvider(appComponent);
            this.isSubscribedProvider = new NotificationSettingsComponent.ComponentImpl.IsSubscribedProvider(appComponent);
            // Init and update share the repository and app settings but differ in the subscription
            // interactor: init takes IsSubscribedToNewsAndAds, update takes
            // SetSubscribedToNewsAndAds.
            this.initFactory = DoubleCheck.provider(InitFactory.create(this.dataLockerProvider, this.repositoryProvider, this.appSettingsProvider, this.isSubscribedProvider));
            this.setSubscribedProvider = new NotificationSettingsComponent.ComponentImpl.SetSubscribedProvider(appComponent);
            this.updateFactory = DoubleCheck.provider(UpdateFactory.create(this.dataLockerProvider, this.repositoryProvider, this.appSettingsProvider, this.setSubscribedProvider));
            // Must come after reducerFactory, timeFactory, initFactory and updateFactory are set;
            // moving it earlier would hand ControllerFactory null providers and fail on the first
            // get().
            this.controllerFactory = DoubleCheck.provider(ControllerFactory.create(this.controllerProvider, this.reducerFactory, this.dependenciesProvider, this.osProvider, this.resourceProvider, this.timeFactory, this.initFactory, this.updateFactory));
            // Uses the same DoubleCheck reducer as the controller, so presenter and controller
            // work against one reducer instance.
            this.presenterFactory = DoubleCheck.provider(PresenterFactory.create(this.reducerFactory));
        }

        private NotificationSettingsFragment injectFragment(final NotificationSettingsFragment fragment) {
            // controllerFactory is DoubleCheck-wrapped, so every fragment injected through this
            // component receives the same controller instance.
            NotificationSettingsFragmentMembersInjector.injectController(fragment, this.controllerFactory.get());
            return fragment;
        }

        @Override
        public void inject(final NotificationSettingsFragment fragment) {
            // The fragment is modified in place; the value returned by injectFragment is not
            // needed here.
            this.injectFragment(fragment);
        }

        /**
         * Adapter that asks AppComponent for the DataLocker on every get(); it is not cached here,
         * so ReducerFactory, TimeFactory, InitFactory and UpdateFactory each make their own
         * request.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                // checkNotNullFromComponent throws if AppComponent returns null, the same guard
                // used by every adapter below.
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        private static final class AppSettingsProvider implements Provider<AppSettings> {
            private final AppComponent appComponent;

            AppSettingsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getAppSettings());
            }
        }

        private static final class IsSubscribedProvider implements Provider<IsSubscribedToNewsAndAds> {
            private final AppComponent appComponent;

            IsSubscribedProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public IsSubscribedToNewsAndAds get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.isSubscribedToNewsAndAds());
            }
        }

        private static final class SetSubscribedProvider implements Provider<SetSubscribedToNewsAndAds> {
            private final AppComponent appComponent;

            SetSubscribedProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SetSubscribedToNewsAndAds get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.setSubscribedToNewsAndAds());
            }
        }

        /**
         * Supplies the CachedThreadPoolDispatcher that AppComponent returns from getOsInfo(); only
         * ControllerFactory uses it.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getOsInfo());
            }
        }

        /**
         * Supplies the shared BaseControllerDependencies from AppComponent, passed as the first
         * argument to ControllerFactory.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Feeds DelegateReducerFactory; because that factory is cached, this get() runs only once
         * per component.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Named like the app type it provides, so the outer type must be written with its full
         * package wherever it appears in this component.
         */
        private static final class ResourceProvider implements Provider<app.resources.ResourceProvider> {
            private final AppComponent appComponent;

            ResourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public app.resources.ResourceProvider get() {
                // The value comes from getResourceManager() and is supplied as
                // app.resources.ResourceProvider.
                return Preconditions.checkNotNullFromComponent(this.appComponent.getResourceManager());
            }
        }
    }
}
