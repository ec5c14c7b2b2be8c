/*
 * Builds the object graph for the cargo parameters page from an AppComponent and a
 * CargoParametersModule. builder returns a stateless factory whose create checks both inputs and
 * constructs the implementation, and its constructor runs initialize to wire one provider per
 * dependency. Afterwards inject hands a controller to a CargoParametersFragment, and
 * getViewFactory returns the presenter factory. Both draw on the same cached reducer provider and
 * resource provider, so a fragment's controller and the presenter factory from one component work
 * against one reducer instance.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.data.results.CategoriesControlsLoader;
import app.di2.AppComponent;
import app.resources.ResourceProvider;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersFragment;
import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersFragmentInjector;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.CargoParametersReducer;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.GetCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.InitCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.LoadCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.UpdateCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersController;
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import editTask.cargoParameters.repository.CargoParametersRepository;

public final class CargoParametersComponent2 {
    /**
     * Returns a new builder on each call; each component it creates holds its own DoubleCheck
     * caches, so objects cached in one component are not reused by another.
     */
    public static CargoParametersComponent.Factory builder() {
        return new CargoParametersComponentBuilder();
    }

    /**
     * Keeps no fields, so one instance can serve any number of create calls.
     */
    private static final class CargoParametersComponentBuilder implements CargoParametersComponent.Factory {
        @Override
        public CargoParametersComponent create(AppComponent appComponent, CargoParametersModule cargoParametersModule) {
            Preconditions.checkNotNull(appComponent);
            // Both arguments pass through Preconditions.checkNotNull before the implementation is
            // constructed.
            Preconditions.checkNotNull(cargoParametersModule);
            // A null in either check throws before initialize runs, so a half-wired component is
            // not returned.
            return new CargoParametersComponentImpl(cargoParametersModule, appComponent);
        }
    }

    /**
     * Holds one provider per binding. App-level providers delegate to AppComponent on every call;
     * page-level ones come from the factories above, wrapped by DoubleCheck.provider.
     */
    private static final class CargoParametersComponentImpl implements CargoParametersComponent {
        /**
         * These fields are non-final because initialize, not the constructor body, assigns them;
         * each stays null until its line in initialize runs, which is why the order of assignments
         * there matters.
         */
        Provider<BaseControllerDependencies> presentationControllerProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<CargoParametersRepository> cargoRepositoryProvider;
        Provider<CargoParametersReducer> reducerProvider;
        Provider<InitCargoParameters> initProvider;
        Provider<CategoriesControlsLoader> controlsProvider;
        Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoProvider;
        Provider<LoadCargoParameters> loadProvider;
        Provider<UpdateCargoParameters> updateProvider;
        Provider<GetCargoParameters> getProvider;
        Provider<ResourceProvider> dependencyProvider;
        Provider<CargoParametersController> controllerProvider;

        Provider<CargoParametersPresenterFactory> viewFactoryProvider;
        private final CargoParametersComponentImpl componentImpl = this;

        CargoParametersComponentImpl(CargoParametersModule cargoParametersModule, AppComponent appComponent) {
            initialize(cargoParametersModule, appComponent);
        }

        private void initialize(final CargoParametersModule cargoParametersModule, final AppComponent appComponent) {
            this.presentationControllerProvider = new PresentationControllerProvider(appComponent);
            this.osProvider = new OsProvider(appComponent);
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // Must stay ahead of the reducer, init, load, update and get providers, because their
            // factories capture this field's current value when created; moving it below them
            // would hand them null and fail at their first get.
            this.cargoRepositoryProvider = DoubleCheck.provider(CargoRepositoryFactory.create(cargoParametersModule, repositoryDelegateProvider));
            // The reducer, init, update and get factories all receive this same cached repository
            // provider, so within one component they work against a single
            // CargoParametersRepository instance.
            this.reducerProvider = DoubleCheck.provider(CargoParametersReducerFactory.create(cargoParametersModule, dataLockerProvider, cargoRepositoryProvider));
            this.initProvider = DoubleCheck.provider(InitCargoParametersFactory.create(cargoParametersModule, dataLockerProvider, cargoRepositoryProvider));
            // Feeds only getControlsMetaInfoProvider on the next line, so it has to be assigned
            // before that line for the same ordering reason.
            this.controlsProvider = new ControlsProvider(appComponent);
            this.getControlsMetaInfoProvider = DoubleCheck.provider(GetControlsMetaInfoForSubcategoryFactory.create(cargoParametersModule, controlsProvider));
            // Load is the only interactor here that also needs the metadata lookup, so
            // getControlsMetaInfoProvider must already be set at this point.
            this.loadProvider = DoubleCheck.provider(LoadCargoParametersFactory.create(cargoParametersModule, dataLockerProvider, cargoRepositoryProvider, getControlsMetaInfoProvider));
            this.updateProvider = DoubleCheck.provider(UpdateCargoParametersFactory.create(cargoParametersModule, dataLockerProvider, cargoRepositoryProvider));
            this.getProvider = DoubleCheck.provider(GetCargoParametersFactory.create(cargoParametersModule, dataLockerProvider, cargoRepositoryProvider));
            this.dependencyProvider = new DependencyProvider(appComponent);
            // Needs all eight providers above, so it comes after them. Because it is cached,
            // injecting two fragments through the same component gives both the same controller.
            this.controllerProvider = DoubleCheck.provider(CargoParametersControllerFactory.create(cargoParametersModule, presentationControllerProvider, osProvider, reducerProvider, initProvider, loadProvider, updateProvider, getProvider, dependencyProvider));
            // Shares reducerProvider and dependencyProvider with the controller, so the presenter
            // factory and the controller receive the same reducer.
            this.viewFactoryProvider = DoubleCheck.provider(CargoParametersPresenterFactoryFactory.create(cargoParametersModule, reducerProvider, dependencyProvider));
        }

        private CargoParametersFragment injectFragment(CargoParametersFragment fragment) {
            // The first get builds the controller and, through the cached providers, the reducer,
            // interactors and repository it needs; later calls return the cached controller.
            CargoParametersFragmentInjector.injectController(fragment, controllerProvider.get());

            return fragment;
        }

        @Override
        public CargoParametersPresenterFactory getViewFactory() {
            // Returns the cached presenter factory, whether called before or after inject,
            // together with the reducer the controller also holds.
            return viewFactoryProvider.get();
        }

        @Override
        public void inject(CargoParametersFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Asks the stored AppComponent again on every get, with no caching; if the AppComponent
         * method returns null, checkNotNullFromComponent throws a NullPointerException instead of
         * passing null on.
         */
        private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            PresentationControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                // Because this provider does not cache, each interactor factory that calls get
                // receives whatever getDataLocker returns at that moment.
                return checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        private static final class ControlsProvider implements Provider<CategoriesControlsLoader> {
            private final AppComponent appComponent;

            ControlsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CategoriesControlsLoader get() {
                // The loader is whatever AppComponent.getGeoService returns.
                return checkNotNullFromComponent(appComponent.getGeoService());
            }
        }

        private static final class DependencyProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            DependencyProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // Resources come from AppComponent.getResourceManager; within one component the
                // controller and the presenter factory each read this once, when they are first
                // built.
                return checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }
    }
}
