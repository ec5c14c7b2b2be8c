/*
 * Hand-wires the dependency graph for the LanriTro screen. builder() returns a factory whose
 * create() null-checks the AppComponent and module and builds LanriTroComponentImpl, whose
 * initialize() connects every provider once. Values from AppComponent come through small adapter
 * providers that call one AppComponent getter on each get(). Module-built objects go through this
 * package's factory classes wrapped in DoubleCheck, so each is built at most once per component
 * and then shared. inject() hands the fragment a controller, and getPresentationComponent()
 * returns the presenter factory, both drawn from those cached providers.
 */
package app.lanritro.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.lanriTroImpl.android.LanriTroFragment;
import com.zalmefen.lanriTroImpl.android.LanriTroFragmentInjector;
import com.zalmefen.lanriTroImpl.interactors.LoadLanriTro;
import com.zalmefen.lanriTroImpl.presentation.LanriTroController;
import com.zalmefen.lanriTroImpl.presentation.LanriTroEventController;
import com.zalmefen.lanriTroImpl.presentation.LanriTroPresenterFactory;
import com.zalmefen.network.interactors.forms.GetLanriTro;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executors2.LanriTroRepository;

public final class LanriTroComponent {

    /**
     * Returns the factory of Dagger component
     *
     * @return           Instance of {@link LanriTroComponent2.LanriTroComponentFactory}
     */
    public static LanriTroComponent2.LanriTroComponentFactory builder() {
        // Returns a new factory on each call; the factory holds no state.
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements LanriTroComponent2.LanriTroComponentFactory {

        @Override
        public LanriTroComponent2 create(AppComponent appComponent, LanriTroModule module) {
            // Fails fast with NullPointerException before any wiring, instead of later inside a
            // provider's get().
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(module);
            return new LanriTroComponentImpl(module, appComponent);
        }
    }

    /**
     * Holds all providers for one component instance. DoubleCheck caching is per instance, so two
     * components built by create() never share a reducer, repository or controller.
     */
    private static final class LanriTroComponentImpl implements LanriTroComponent2 {

        /**
         * Reference to this component
         */
        private final LanriTroComponentImpl self = this;

        /**
         * Cached, and the controller and presenter factory both receive this one provider, so both
         * see the same reducer.
         */
        Provider<com.zalmefen.lanriTroImpl.interactors.LanriTroReducer> reducerProvider;

        Provider<LoadLanriTro> loadLanriTroProvider;

        /**
         * Not cached here: each get() asks AppComponent again, as with every adapter provider.
         */
        Provider<CachedThreadPoolDispatcher> osProvider;

        Provider<BaseControllerDependencies> controllerProvider;

        Provider<ResourceProvider> analyticsProvider;

        Provider<LanriTroEventController> presenterProvider;

        Provider<LanriTroController> lanriTroControllerProvider;

        Provider<LanriTroPresenterFactory> viewModelProvider;

        Provider<LanriTroRepository> dataSourceProvider;

        Provider<GetLanriTro> lanriTroProvider;

        Provider<DataLocker> dataLockerProvider;

        Provider<ServerUrlResolver> serverUrlResolverProvider;

        Provider<EventHandler> eventHandlerProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        LanriTroComponentImpl(LanriTroModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * Order matters: each factory's create() stores the provider field it is given, so a field
         * must be assigned before any line that passes it. Passing a still-null field would
         * compile but throw NullPointerException on the first get().
         */
        private void initialize(final LanriTroModule module, final AppComponent appComponent) {
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // Cached, and shared with the reducer and LoadLanriTro factories below, so both get
            // one repository instance per component.
            this.dataSourceProvider = DoubleCheck.provider(LanriTroDataSourceFactory.create(module, repositoryDelegateProvider));
            this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponent);
            this.analyticsProvider = new AnalyticsProvider(appComponent);
            // Receives the same dataLockerProvider and dataSourceProvider fields that the
            // LoadLanriTro factory below receives.
            this.reducerProvider = DoubleCheck.provider(LanriTroReducerFactory.create(module, dataLockerProvider, dataSourceProvider, serverUrlResolverProvider, analyticsProvider));
            this.lanriTroProvider = new GetLanriTroProvider(appComponent);
            // Cached too, so the controller built from it receives the same LoadLanriTro instance
            // every time.
            this.loadLanriTroProvider = DoubleCheck.provider(LoadLanriTroFactory.create(module, dataLockerProvider, dataSourceProvider, lanriTroProvider));
            this.osProvider = new OsProvider(appComponent);
            this.controllerProvider = new PresentationControllerProvider(appComponent);
            this.eventHandlerProvider = new DependenciesProvider(appComponent);
            // The event handler reaching this factory comes from AppComponent.getDealRepository()
            // through DependenciesProvider.
            this.presenterProvider = DoubleCheck.provider(LanriTroEventControllerFactory.create(module, eventHandlerProvider));
            // Argument order follows LanriTroControllerFactory.create. The provider types all
            // differ, so a reorder fails to compile instead of miswiring.
            this.lanriTroControllerProvider = DoubleCheck.provider(LanriTroControllerFactory.create(module, reducerProvider, loadLanriTroProvider, osProvider, controllerProvider, analyticsProvider, presenterProvider));
            // Shares the cached reducer with the controller. Because this result is itself cached,
            // the resource provider is fetched for it only on the first get().
            this.viewModelProvider = DoubleCheck.provider(LanriTroViewModelFactory.create(module, reducerProvider, analyticsProvider));
        }

        private LanriTroFragment injectFragment(LanriTroFragment instance) {
            // The controller comes from the cached provider, so every fragment injected by the
            // same component receives one shared controller.
            LanriTroFragmentInjector.injectController(instance, lanriTroControllerProvider.get());
            return instance;
        }

        @Override
        public LanriTroPresenterFactory getPresentationComponent() {
            // Builds the presenter factory on the first call and returns that same object
            // afterwards.
            return viewModelProvider.get();
        }

        @Override
        public void inject(LanriTroFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Pattern used by all eight nested providers: keep the AppComponent and call one getter on
         * each get(). checkNotNullFromComponent throws NullPointerException if that getter returns
         * null.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent component;

            DataLockerProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(component.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
            }
        }

        private static final class ServerUrlResolverProvider implements Provider<com.zalmefen.data.utils.ServerUrlResolver> {
            private final AppComponent component;

            ServerUrlResolverProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public com.zalmefen.data.utils.ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(component.getServerUrlResolver());
            }
        }

        private static final class AnalyticsProvider implements Provider<ResourceProvider> {
            private final AppComponent component;

            AnalyticsProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // Serves the ResourceProvider binding from AppComponent.getResourceManager().
                return Preconditions.checkNotNullFromComponent(component.getResourceManager());
            }
        }

        private static final class GetLanriTroProvider implements Provider<GetLanriTro> {
            private final AppComponent component;

            GetLanriTroProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public GetLanriTro get() {
                return Preconditions.checkNotNullFromComponent(component.getLanriTro());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent component;

            OsProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(component.getOsInfo());
            }
        }

        private static final class PresentationControllerProvider implements Provider<com.zalmefen.presentation.controller.BaseControllerDependencies> {
            private final AppComponent component;

            PresentationControllerProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
            }
        }

        private static final class DependenciesProvider implements Provider<EventHandler> {
            private final AppComponent component;

            DependenciesProvider(AppComponent appComponent) {
                component = appComponent;
            }

            @Override
            public EventHandler get() {
                // Serves the EventHandler binding from AppComponent.getDealRepository().
                return Preconditions.checkNotNullFromComponent(component.getDealRepository());
            }
        }
    }
}
