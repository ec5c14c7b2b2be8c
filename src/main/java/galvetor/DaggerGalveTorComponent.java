/*
 * Assembles the GalveTor dependency graph from a GalveTorModule and the app-wide AppComponent.
 * builder() returns a factory whose create() rejects null arguments and builds
 * GalveTorComponentImpl. Its constructor wires the providers. Three small adapters pull the
 * dispatcher, the NoConfigLoader session and BaseControllerDependencies from AppComponent. The
 * module-backed providers are wrapped in DoubleCheck, so each is built once per component. One
 * cached reducer feeds both the updater and the binder factory. The cached store is injected into
 * GalveTorFragment, and binderFactory() returns the cached binder factory.
 */
package galvetor;

import app.data.results.NoConfigLoader;
import app.di2.AppComponent;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorFragment;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.GalveTorReducer;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.MailruInteractorFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import mailru.auth.GalveTorBinderFactory;
import mailru.auth.MailruAuthController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerGalveTorComponent {

    public static GalveTorComponent.Factory builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements GalveTorComponent.Factory {

        @Override
        public GalveTorComponent create(GalveTorModule galveTorModule, AppComponent appComponent) {
            // Checking here makes a missing module or app component fail when the component is
            // created, not at the first lookup.
            Preconditions.checkNotNull(galveTorModule);
            Preconditions.checkNotNull(appComponent);
            return new GalveTorComponentImpl(galveTorModule, appComponent);
        }
    }

    private static final class GalveTorComponentImpl implements GalveTorComponent {

        private final GalveTorComponentImpl galveTorComponentImpl = this;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<NoConfigLoader> sessionProvider;
        Provider<GalveTorReducer> reducerProvider;
        Provider<UiUpdater> updaterProvider;
        Provider<BaseControllerDependencies> controllerProvider;
        Provider<MailruAuthController> storeProvider;
        Provider<GalveTorBinderFactory> featureProvider;

        GalveTorComponentImpl(GalveTorModule galveTorModule, AppComponent appComponent) {
            initialize(galveTorModule, appComponent);
        }

        /**
         * Order matters. Each factory captures the provider objects that exist when it is created,
         * so osProvider, sessionProvider, updaterProvider and controllerProvider must be assigned
         * before the lines that pass them on. Otherwise a null would be captured.
         */
        private void initialize(final GalveTorModule galveTorModule, final AppComponent appComponent) {
            this.osProvider = new OsProvider(appComponent);
            this.sessionProvider = new SessionProvider(appComponent);
            // DoubleCheck.provider keeps the first value, so the updater and the binder factory
            // share one reducer instance for the component's lifetime.
            this.reducerProvider = DoubleCheck.provider(GalveTorReducerFactory.create(galveTorModule, MailruInteractorFactory.create(), sessionProvider));
            this.updaterProvider = DoubleCheck.provider(GalveTorUpdaterFactory.create(galveTorModule, reducerProvider));
            this.controllerProvider = new ControllerProvider(appComponent);
            // A new interactor factory object is created here instead of reusing the one from the
            // reducer line. The resulting store is cached by DoubleCheck.
            this.storeProvider = DoubleCheck.provider(GalveTorStoreFactory.create(galveTorModule, osProvider, updaterProvider, MailruInteractorFactory.create(), controllerProvider));
            this.featureProvider = DoubleCheck.provider(GalveTorFeatureFactory.create(galveTorModule, reducerProvider));
        }

        /**
         * Sets the fragment's dependency to the cached store, so every fragment injected by this
         * component gets the same controller instance.
         */
        private GalveTorFragment injectFragment(GalveTorFragment instance) {
            GalveTorFragmentMembersInjector.injectDependency(instance, storeProvider.get());
            return instance;
        }

        @Override
        public void inject(GalveTorFragment fragment) {
            injectFragment(fragment);
        }

        @Override
        public GalveTorBinderFactory binderFactory() {
            return featureProvider.get();
        }

        /**
         * Adapter that reads the dispatcher from AppComponent on each get() without caching it.
         * checkNotNullFromComponent throws if AppComponent returns null.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {

            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        /**
         * Same pattern for the user session; getUserSession() is called again on every lookup.
         */
        private static final class SessionProvider implements Provider<NoConfigLoader> {

            private final AppComponent appComponent;

            SessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NoConfigLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUserSession());
            }
        }

        /**
         * Same pattern for BaseControllerDependencies, which the store consumes.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {

            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }
    }
}
