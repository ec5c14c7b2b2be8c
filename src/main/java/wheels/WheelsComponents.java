/*
 * Assembles the dependency graph for the wheels page and injects its controller into a
 * WheelsFragment. builder() returns a factory whose create checks both inputs for null and builds
 * WheelsComponentImpl, whose constructor wires every provider once in initialize. App-wide
 * services come lazily from AppComponent through small adapter providers that ask it again on each
 * call. The page's repository, reducer, interactors, controller and presenter factory are each
 * wrapped in DoubleCheck, so there is one of each per component. bind fills a fragment with the
 * component's controller, and getPresentationController returns the presenter factory built from
 * the same reducer the controller uses.
 */
package wheels;

import app.data.results.CategoriesControlsLoader;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.pages.wheels.android.WheelsFragment;
import com.zalmefen.editTaskImpl.pages.wheels.android.WheelsFragmentInjector;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.GetWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.InitWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.LoadWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.UpdateWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.WheelsReducer;
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsController;
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import editTask.wheels.repository.WheelsRepository;

public final class WheelsComponents {

    /**
     * This is the only public way to obtain the component. Each call returns a new, stateless
     * factory.
     */
    public static WheelsComponent.Factory builder() {
        return new WheelsComponentFactory();
    }

    /**
     * Holds no state, so one instance can create any number of independent components.
     */
    private static final class WheelsComponentFactory implements WheelsComponent.Factory {

        @Override
        public WheelsComponent create(AppComponent appComponent, WheelsModule wheelsModule) {
            // Fails fast with NullPointerException, so a missing argument surfaces here rather
            // than on the first provider call.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(wheelsModule);
            // The constructor takes the module first and the AppComponent second, the reverse of
            // create's parameter order.
            return new WheelsComponentImpl(wheelsModule, appComponent);
        }
    }

    private static final class WheelsComponentImpl implements WheelsComponent {

        private final WheelsComponentImpl wheelsComponentImpl = this;

        /**
         * Shared by the reducer and all four interactor factories. Because of DoubleCheck they all
         * receive one repository per component.
         */
        Provider<WheelsRepository> wheelsRepositoryProvider;

        /**
         * Not wrapped in DoubleCheck, so each get() calls AppComponent.getDataLocker again. Any
         * sharing of the locker comes from AppComponent.
         */
        Provider<DataLocker> dataLockerProvider;

        /**
         * One reducer per component, handed to both the controller factory and the presenter
         * factory, so both receive the same reducer instance.
         */
        Provider<WheelsReducer> wheelsReducerProvider;

        Provider<CachedThreadPoolDispatcher> osProvider;

        Provider<CategoriesControlsLoader> categoriesControlsLoaderProvider;

        Provider<BaseControllerDependencies> controllerDependenciesProvider;

        Provider<ResourceProvider> resourceProvider;

        /**
         * Memoized, so every fragment bound through this component receives the same controller
         * instance.
         */
        Provider<WheelsController> wheelsControllerProvider;

        Provider<WheelsPresenterFactory> presenterFactoryProvider;

        Provider<InitWheels> initWheelsProvider;

        Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoForSubcategoryProvider;

        Provider<LoadWheels> loadWheelsProvider;

        Provider<GetWheels> getWheelsProvider;

        Provider<UpdateWheels> updateWheelsProvider;

        /**
         * Its only consumer is WheelsRepositoryFactory.
         */
        Provider<RepositoryDelegate> repositoryDelegateProvider;

        @Override
        public WheelsPresenterFactory getPresentationController() {
            return presenterFactoryProvider.get();
        }

        @Override
        public void bind(WheelsFragment wheelsFragment) {
            injectFragment(wheelsFragment);
        }

        /**
         * Every provider is assigned before the constructor returns, so the graph is fully wired
         * before any get() can run.
         */
        WheelsComponentImpl(WheelsModule wheelsModule, AppComponent appComponentParam) {
            initialize(wheelsModule, appComponentParam);
        }

        /**
         * Order matters because each factory's create captures the provider objects it is given. A
         * provider must be assigned before it is passed: wheelsRepositoryProvider before the
         * reducer and interactor factories, and getControlsMetaInfoForSubcategoryProvider before
         * loadWheelsProvider. Reordering would capture null and fail on first use.
         */
        private void initialize(final WheelsModule wheelsModule, final AppComponent appComponent) {
            controllerDependenciesProvider = new ControllerProvider(appComponent);
            osProvider = new OsProvider(appComponent);
            dataLockerProvider = new DataLockerProvider(appComponent);
            repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // DoubleCheck caches the first successful result. The repository delegate is therefore
            // requested once and the repository built once per component.
            wheelsRepositoryProvider = DoubleCheck.provider(
                    WheelsRepositoryFactory.create(wheelsModule, repositoryDelegateProvider));
            wheelsReducerProvider = DoubleCheck.provider(
                    WheelsReducerFactory.create(wheelsModule, dataLockerProvider, wheelsRepositoryProvider));
            initWheelsProvider = DoubleCheck.provider(
                    InitWheelsFactory.create(wheelsModule, dataLockerProvider, wheelsRepositoryProvider));
            categoriesControlsLoaderProvider = new CategoriesControlsLoaderProvider(appComponent);
            getControlsMetaInfoForSubcategoryProvider = DoubleCheck.provider(
                    GetControlsMetaInfoForSubcategoryFactory.create(wheelsModule, categoriesControlsLoaderProvider));
            loadWheelsProvider = DoubleCheck.provider(
                    LoadWheelsFactory.create(wheelsModule, dataLockerProvider, wheelsRepositoryProvider,
                            getControlsMetaInfoForSubcategoryProvider));
            getWheelsProvider = DoubleCheck.provider(
                    GetWheelsFactory.create(wheelsModule, dataLockerProvider, wheelsRepositoryProvider));
            updateWheelsProvider = DoubleCheck.provider(
                    UpdateWheelsFactory.create(wheelsModule, dataLockerProvider, wheelsRepositoryProvider));
            resourceProvider = new ResourceProviderProvider(appComponent);
            // Assigned after all its inputs. Its first get() triggers construction of the reducer,
            // the four interactors and their shared repository if they do not exist yet.
            wheelsControllerProvider = DoubleCheck.provider(
                    WheelsControllerFactory.create(wheelsModule, controllerDependenciesProvider, osProvider,
                            wheelsReducerProvider, initWheelsProvider, loadWheelsProvider, getWheelsProvider,
                            updateWheelsProvider, resourceProvider));
            // Fully qualified because the imported WheelsPresenterFactory names the produced type,
            // not this package's factory class.
            presenterFactoryProvider = DoubleCheck.provider(
                    wheels.WheelsPresenterFactory.create(wheelsModule, wheelsReducerProvider));
        }

        /**
         * Forces creation of the memoized controller and stores it on the fragment through
         * WheelsFragmentInjector.
         */
        private WheelsFragment injectFragment(WheelsFragment wheelsFragment) {
            WheelsFragmentInjector.injectController(wheelsFragment, wheelsControllerProvider.get());
            return wheelsFragment;
        }

        /**
         * Adapts AppComponent.getDataLocker to a Provider. A null return raises
         * NullPointerException from checkNotNullFromComponent.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent component;

            DataLockerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(component.getDataLocker());
            }
        }

        /**
         * Maps getOsInfo to the dispatcher type. Like the other adapters here, it asks
         * AppComponent on every call and caches nothing.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent component;

            OsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(component.getOsInfo());
            }
        }

        /**
         * Backed by getGeoService. Its result feeds only GetControlsMetaInfoForSubcategoryFactory.
         */
        private static final class CategoriesControlsLoaderProvider implements Provider<CategoriesControlsLoader> {
            private final AppComponent component;

            CategoriesControlsLoaderProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CategoriesControlsLoader get() {
                return Preconditions.checkNotNullFromComponent(component.getGeoService());
            }
        }

        /**
         * Backed by getResourceManager. Within this component only the controller factory uses it.
         */
        private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
            private final AppComponent component;

            ResourceProviderProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(component.getResourceManager());
            }
        }

        /**
         * Backed by getBaseControllerDependencies. It is consumed only by WheelsControllerFactory.
         */
        private static final class ControllerProvider
                implements Provider<BaseControllerDependencies> {
            private final AppComponent component;

            ControllerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
            }
        }

        /**
         * Backed by getRepositoryDelegate. Its only consumer is memoized, so it is requested once
         * per component.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
            }
        }
    }
}
