/*
 * Dagger component that injects a FirebaseMessagingService with its notification and
 * event-handling collaborators. builder() returns a factory whose create checks that both parents,
 * an AppComponent and FcmDependencies, are non-null, then builds ComponentImpl with a new
 * FcmModule. initialize wires adapter providers that read bindings from the two parents, then
 * wraps the FcmModule factories in DoubleCheck so each module-built object is created once per
 * component. inject runs injectService, which passes those cached objects, plus four values read
 * directly from the parents, to FcmServiceMembersInjector.
 */
package com.zalmefen.platformAndroid.firebase;

import android.content.Context;

import com.zalmefen.fcm.data.NotificationDataMapper;
import com.zalmefen.fcm.data.PushNotificationMapper;
import com.zalmefen.fcm.domain.ApplicationEventSender;
import com.zalmefen.fcm.domain.NotificationListener;
import com.zalmefen.fcm.domain.ProcessApplicationEvent;
import com.zalmefen.fcm.notification.NotificationHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di2.AppComponent;
import app.di2.FcmDependencies;

import app.fcm.injection.FcmServiceMembersInjector;

import fcmmodule.ShowSystemNotificationFactory;
import fcmmodule.FcmModule;
import fcmmodule.NotificationDataMapperFactory;
import fcmmodule.ProcessApplicationEventFactory;
import fcmmodule.PushNotificationMapperFactory;

import featuring.FeaturingManager;

import app.prefs.AppSettings;
import app.prefs.SettingsStore;

import profile.ReloadCurrentProfile;

public final class DaggerFirebaseComponent {
    public static FirebaseMessagingServiceComponent.Factory builder() {
        // Returns a new stateless factory on each call; all state lives in the component that
        // create builds.
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements FirebaseMessagingServiceComponent.Factory {
        @Override
        public FirebaseMessagingServiceComponent create(AppComponent host, FcmDependencies parent) {
            // Fails fast with a NullPointerException when either parent is missing, before any
            // provider is wired.
            Preconditions.checkNotNull(host);
            Preconditions.checkNotNull(parent);
            // A fresh FcmModule is created for every component, so module instances are never
            // shared between components.
            return new ComponentImpl(new FcmModule(), host, parent);
        }
    }

    private static final class ComponentImpl implements FirebaseMessagingServiceComponent {
        private final ComponentImpl componentImpl = this;

        private final AppComponent host;

        private final FcmDependencies parent;

        /**
         * Provider fields are non-final because initialize assigns them after the constructor
         * stores host and parent.
         */
        Provider<SettingsStore> settingsStoreProvider;

        Provider<Context> contextProvider;

        Provider<NotificationDataMapper> tokenRepositoryProvider;

        Provider<PushNotificationMapper> notificationDataProvider;

        Provider<AppSettings> appSettingsProvider;

        Provider<NotificationHelper> notificationManagerProvider;

        Provider<FeaturingManager> platformDependencyProvider;

        Provider<NotificationListener> domainServiceProvider;

        Provider<ApplicationEventSender> domainProvider;

        Provider<ReloadCurrentProfile> repositoryProvider;

        Provider<ProcessApplicationEvent> pushEventProvider;

        ComponentImpl(FcmModule fcmModule, AppComponent host, FcmDependencies parent) {
            this.host = host;
            this.parent = parent;
            // Every provider field stays null until initialize completes, so inject only works on
            // a fully constructed component.
            initialize(fcmModule, host, parent);
        }

        private void initialize(final FcmModule fcmModule, final AppComponent host,
            final FcmDependencies parent) {
            // Adapter providers are created first because the DoubleCheck-wrapped factories below
            // take them as constructor arguments.
            this.settingsStoreProvider = new SettingsStoreProvider(host);
            this.contextProvider = new ContextProvider(host);
            // DoubleCheck memoizes: the first get() builds the NotificationDataMapper from the
            // settings store and context, and later calls return that same object for this
            // component's lifetime.
            this.tokenRepositoryProvider = DoubleCheck.provider(NotificationDataMapperFactory.create(fcmModule, settingsStoreProvider, contextProvider));
            this.notificationDataProvider = DoubleCheck.provider(PushNotificationMapperFactory.create(fcmModule, contextProvider));
            this.appSettingsProvider = new AppSettingsProvider(host);
            // NotificationHelper comes from parent rather than host; injectService reads the same
            // parent getter directly for the notification handler.
            this.notificationManagerProvider = new NotificationManagerProvider(parent);
            this.platformDependencyProvider = new PlatformDependencyProvider(host);
            // The four providers handed to ShowSystemNotificationFactory are only resolved when
            // this DoubleCheck is first read, not here.
            this.domainServiceProvider = DoubleCheck.provider(ShowSystemNotificationFactory.create(fcmModule, appSettingsProvider, settingsStoreProvider, notificationManagerProvider, platformDependencyProvider));
            this.domainProvider = new DomainServiceProvider(parent);
            this.repositoryProvider = new RepositoryProvider(host);
            // ProcessApplicationEvent combines an ApplicationEventSender from parent with a
            // ReloadCurrentProfile from host, and is built once per component.
            this.pushEventProvider = DoubleCheck.provider(ProcessApplicationEventFactory.create(fcmModule, domainProvider, repositoryProvider));
        }

        private FirebaseMessagingService injectService(FirebaseMessagingService instance) {
            // The first injection triggers construction of each DoubleCheck-backed object.
            // Injecting further services through the same component reuses those instances.
            FcmServiceMembersInjector.injectNotificationRepository(instance, tokenRepositoryProvider.get());
            // The cached PushNotificationMapper is what injectSettingsStore receives; the type
            // decides what is injected, not the method name.
            FcmServiceMembersInjector.injectSettingsStore(instance, notificationDataProvider.get());
            FcmServiceMembersInjector.injectDomainEventHandler(instance, domainServiceProvider.get());
            FcmServiceMembersInjector.injectProcessApplicationEvent(instance, pushEventProvider.get());
            // From here on, values bypass the provider fields and are read from the parents on
            // every injection. checkNotNullFromComponent throws if a parent getter returns null.
            FcmServiceMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(host.getCacheProvider()));
            FcmServiceMembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNullFromComponent(parent.getNotificationChannel()));
            FcmServiceMembersInjector.injectTokenStore(instance, Preconditions.checkNotNullFromComponent(host.getSettingsStore()));
            FcmServiceMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(host.getReviewRepository()));
            return instance;
        }

        @Override
        public void inject(FirebaseMessagingService service) {
            // The service is mutated in place; the returned instance from injectService is
            // discarded.
            injectService(service);
        }

        /**
         * Each adapter class below forwards get() to one parent getter and rejects a null result.
         * None of them caches, so caching happens only in the DoubleCheck wrappers.
         */
        private static final class SettingsStoreProvider implements Provider<SettingsStore> {
            private final AppComponent host;

            SettingsStoreProvider(AppComponent host) {
                this.host = host;
            }

            @Override
            public SettingsStore get() {
                return Preconditions.checkNotNullFromComponent(host.getSettingsStore());
            }
        }

        private static final class ContextProvider implements Provider<Context> {
            private final AppComponent host;

            ContextProvider(AppComponent host) {
                this.host = host;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(host.getContext());
            }
        }

        private static final class AppSettingsProvider implements Provider<AppSettings> {
            private final AppComponent host;

            AppSettingsProvider(AppComponent host) {
                this.host = host;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(host.getAppSettings());
            }
        }

        private static final class NotificationManagerProvider implements Provider<NotificationHelper> {
            private final FcmDependencies parent;

            NotificationManagerProvider(FcmDependencies parent) {
                this.parent = parent;
            }

            @Override
            public NotificationHelper get() {
                // This is the same getter that injectService calls directly for
                // injectNotificationHandler, so both paths see whatever parent returns at that
                // moment.
                return Preconditions.checkNotNullFromComponent(parent.getNotificationChannel());
            }
        }

        private static final class PlatformDependencyProvider implements Provider<FeaturingManager> {
            private final AppComponent host;

            PlatformDependencyProvider(AppComponent host) {
                this.host = host;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(host.getFeatureFlags());
            }
        }

        private static final class DomainServiceProvider implements Provider<ApplicationEventSender> {
            private final FcmDependencies parent;

            DomainServiceProvider(FcmDependencies parent) {
                this.parent = parent;
            }

            @Override
            public ApplicationEventSender get() {
                // The ApplicationEventSender handed to ProcessApplicationEventFactory is whatever
                // parent.getFcmSubscriptions returns.
                return Preconditions.checkNotNullFromComponent(parent.getFcmSubscriptions());
            }
        }

        private static final class RepositoryProvider implements Provider<ReloadCurrentProfile> {
            private final AppComponent host;

            RepositoryProvider(AppComponent host) {
                this.host = host;
            }

            @Override
            public ReloadCurrentProfile get() {
                // The ReloadCurrentProfile used by ProcessApplicationEventFactory is whatever
                // host.getRatingsFormatter returns.
                return Preconditions.checkNotNullFromComponent(host.getRatingsFormatter());
            }
        }
    }
}
