/*
 * Builds the object graph for the BriveTro screen. A factory hands out components, and each one
 * wires app-wide services taken from an AppComponent into a repository, a reducer, use cases, a
 * controller and a presenter factory, all supplied by the module. The constructor runs initialize
 * once, which fills every provider field in dependency order. Providers wrapped in DoubleCheck
 * build at most one instance per component and then reuse it. injectFragment sets the fragment's
 * controller and getViewFactory returns the presenter factory, and both of those objects are built
 * on the same reducer instance.
 */
package app.brivetro.di;

import app.di2.AppComponent;
import automakerdata.BriveTroRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroFragment;
import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroFragmentInjector;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.BriveTroReducer;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.GetBriveTro;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.InitBriveTro;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.LoadBriveTro;
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroController;
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenterFactory;
import com.zalmefen.network.interactors.auto.GetAutoMakers;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;

public final class BriveTroDi {

    /**
     * Returns a new builder on each call. The builder keeps no state, so a caller can keep it or
     * drop it freely.
     */
    public static BriveTroComponent.BriveTroComponentFactory factory() {
        return new BriveTroComponentBuilder();
    }

    /**
     * Keeps one provider per dependency. Fields wrapped in DoubleCheck.provider are memoised for
     * this component instance only. The nested adapter classes are not memoised and ask the
     * AppComponent again on every get.
     */
    private static final class BriveTroComponentImpl implements BriveTroComponent {
        private final BriveTroComponentImpl self = this;

        dagger.internal.Provider<BaseControllerDependencies> controllerProvider;

        dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

        dagger.internal.Provider<DataLocker> dataLockerProvider;

        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * The repository is scoped to the component. The reducer and all three use cases receive
         * this same provider, so they share one repository for each component.
         */
        dagger.internal.Provider<BriveTroRepository> briveTroRepository;

        dagger.internal.Provider<BriveTroReducer> briveTroReducerProvider;

        dagger.internal.Provider<InitBriveTro> initBriveTroProvider;

        dagger.internal.Provider<GetAutoMakers> getAutoMakersProvider;

        dagger.internal.Provider<LoadBriveTro> loadBriveTroProvider;

        dagger.internal.Provider<GetBriveTro> getBriveTroProvider;

        dagger.internal.Provider<BriveTroController> briveTroControllerProvider;

        dagger.internal.Provider<ResourceProvider> uiFacadeProvider;

        dagger.internal.Provider<BriveTroPresenterFactory> presenterProvider;

        BriveTroComponentImpl(BriveTroModule briveTroModule, AppComponent appComponent) {
            initialize(briveTroModule, appComponent);
        }

        /**
         * The order of these assignments matters. Each create call copies the provider reference
         * that the field holds at that moment. If the briveTroRepository line were moved below the
         * reducer line, the reducer factory would capture null.
         */
        private void initialize(BriveTroModule briveTroModule, AppComponent appComponent) {
            controllerProvider = new ControllerProvider(appComponent);
            osProvider = new OsProvider(appComponent);
            dataLockerProvider = new DataLockerProvider(appComponent);
            repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // The repository is built lazily. The first get creates it through the module with the
            // delegate, and later gets return the cached object.
            briveTroRepository = dagger.internal.DoubleCheck.provider(BriveTroRepositoryFactory.create(briveTroModule, repositoryDelegateProvider));
            briveTroReducerProvider =
                    dagger.internal.DoubleCheck.provider(BriveTroReducerFactory.create(briveTroModule,
                            dataLockerProvider, briveTroRepository));
            initBriveTroProvider =
                    dagger.internal.DoubleCheck.provider(InitBriveTroFactory.create(briveTroModule,
                            dataLockerProvider, briveTroRepository));
            // Taken from the app component rather than built here. LoadBriveTro is the only use
            // case that receives it.
            getAutoMakersProvider = new GetAutoMakersProvider(appComponent);
            loadBriveTroProvider =
                    dagger.internal.DoubleCheck.provider(LoadBriveTroFactory.create(briveTroModule,
                            dataLockerProvider, briveTroRepository, getAutoMakersProvider));
            getBriveTroProvider =
                    dagger.internal.DoubleCheck.provider(GetBriveTroFactory.create(briveTroModule,
                            dataLockerProvider, briveTroRepository));
            // The controller and the presenter factory both receive briveTroReducerProvider, a
            // single scoped instance, so both work on the same reducer.
            briveTroControllerProvider =
                    dagger.internal.DoubleCheck.provider(BriveTroControllerFactory.create(briveTroModule,
                            controllerProvider, osProvider, briveTroReducerProvider,
                            initBriveTroProvider, loadBriveTroProvider, getBriveTroProvider));
            uiFacadeProvider = new UiFacadeProvider(appComponent);
            // The presenter factory is also scoped. The ResourceProvider is read from the app
            // component only when the presenter factory is first built.
            presenterProvider = dagger.internal.DoubleCheck.provider(BriveTroPresenterFactoryFactory.create(briveTroModule, briveTroReducerProvider, uiFacadeProvider));
        }

        /**
         * Only the controller is set on the fragment. Repeated calls, for example for recreated
         * fragments, give each fragment the same scoped controller.
         */
        private BriveTroFragment injectFragment2(BriveTroFragment briveTroFragment) {
            BriveTroFragmentInjector.injectController(briveTroFragment, briveTroControllerProvider.get());
            return briveTroFragment;
        }

        @Override
        public BriveTroPresenterFactory getViewFactory() {
            // The first call builds the presenter factory. It also builds the shared reducer if
            // the controller has not already done so.
            return presenterProvider.get();
        }

        @Override
        public void injectFragment(BriveTroFragment fragment) {
            injectFragment2(fragment);
        }

        /**
         * A plain adapter with no caching. Each get reads the AppComponent again and throws
         * NullPointerException if the result is null. The other adapter classes below follow the
         * same pattern.
         */
        private static final class ControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Supplies the app component's GetAutoMakers. Only the LoadBriveTro factory consumes it.
         */
        private static final class GetAutoMakersProvider implements dagger.internal.Provider<GetAutoMakers> {
            private final AppComponent appComponent;

            GetAutoMakersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetAutoMakers get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAutoMakers());
            }
        }

        /**
         * Supplies the ResourceProvider returned by getResourceManager. Only the presenter factory
         * binding reads it.
         */
        private static final class UiFacadeProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent appComponent;

            UiFacadeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }
    }

    /**
     * The constructor takes the module first, which is the reverse of create's parameter order.
     */
    private static final class BriveTroComponentBuilder implements BriveTroComponent.BriveTroComponentFactory {
        @Override
        public BriveTroComponent create(AppComponent appComponent, BriveTroModule briveTroModule) {
            // Both arguments are null-checked here, so a missing module or app component fails at
            // creation rather than on a later get.
            dagger.internal.Preconditions.checkNotNull(appComponent);
            dagger.internal.Preconditions.checkNotNull(briveTroModule);
            return new BriveTroComponentImpl(briveTroModule, appComponent);
        }
    }
}
