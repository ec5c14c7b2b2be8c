/*
 * Wires the IxlaRia dependency graph by hand: createComponentFactory hands out a factory whose
 * create builds IxlaRiaComponentImpl from an IxlaRiaModule and an AppComponent. The component's
 * constructor fills every provider field at once. Objects made by the module are wrapped in
 * DoubleCheck so each is built once per component, while AppComponent lookups go through thin
 * adapters that are queried on every get(). getRouterFactory yields factories for
 * ZendaLixSelectionComponentImpl children, which read the parent's provider fields directly and
 * add their own scoped state. Fragments are filled through inject, which pulls the scoped
 * controller for that level.
 */
package app.solnovik.di;

import analytics.core.EventHandler;
import ixlaRia.ZendaLixController;
import ixlaRia.ZendaLixPresenterFactory;
import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.money.GetOrderStatus;
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack;
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaFragment;
import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaFragmentInjector;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android.ZendaLixSelectionFragment;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android.ZendaLixSelectionFragmentInjector;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.InitZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.LoadZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ZendaLixSelectionReducer;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ProcessZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UpdateZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UploadZendaLixSelection;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionController;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import zendalix.data.ZendaLixSelectionRepository;
import melvoVia.InitZendaLixSelectionFactory;
import melvoVia.LoadZendaLixSelectionFactory;
import melvoVia.ZendaLixSelectionComponent;
import melvoVia.ZendaLixSelectionControllerFactory;
import melvoVia.ZendaLixSelectionModule;
import melvoVia.ZendaLixSelectionPresenterFactoryFactory;
import melvoVia.ZendaLixSelectionReducerFactory;
import melvoVia.ZendaLixSelectionRepositoryFactory;
import melvoVia.ProcessZendaLixSelectionFactory;
import melvoVia.UpdateZendaLixSelectionFactory;
import melvoVia.UploadZendaLixSelectionFactory;
import app.packageselection.PackageSelectionAnalytics;
import app.packageselection.PackageSelectionFormReducer;
import app.resources.ResourceProvider;

/**
 * Builds IxlaRiaComponent instances and their ZendaLixSelectionComponent children from
 * hand-wired providers.
 */
public final class IxlaRiaComponentFactory {

    /**
     * Returns a new factory on each call; the factory holds no state, so any instance builds
     * equivalent components.
     */
    public static IxlaRiaComponent.Factory createComponentFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements IxlaRiaComponent.Factory {

        @Override
        public IxlaRiaComponent create(
                IxlaRiaModule module,
                AppComponent appComponent
        ) {
            // Both arguments are checked up front, so a null fails here with NullPointerException
            // before any provider captures it; otherwise the failure would only surface later, on
            // the first get() that reaches the null.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(appComponent);
            return new IxlaRiaComponentImpl(module, appComponent);
        }
    }

    /**
     * Holds one provider per dependency; the scoped ones cache for this component's lifetime and
     * are shared with every child ZendaLixSelectionComponentImpl built from it.
     */
    private static final class IxlaRiaComponentImpl implements IxlaRiaComponent {

        /**
         * Scoped PackageSelectionFormReducer that both ixlaRiaProvider and zendaLixFeatureProvider
         * take, so one component's controller and presenter factory work on the same reducer.
         */
        Provider<PackageSelectionFormReducer> taskProvider;

        /**
         * Unscoped adapter over appComponent.getOsInfo; children reach it as parent.osProvider.
         */
        Provider<CachedThreadPoolDispatcher> osProvider;

        /**
         * Unscoped adapter for BaseControllerDependencies, also read by children as
         * parent.controllerProvider.
         */
        Provider<BaseControllerDependencies> controllerProvider;

        Provider<ZendaLixController> ixlaRiaProvider;

        Provider<ZendaLixPresenterFactory> zendaLixFeatureProvider;

        Provider<DataLocker> dataLockerProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        Provider<ResourceProvider> profileProvider;

        Provider<CategoriesLoader> eventsProvider;

        Provider<GetOfferPacksForTaskPriceList> priceListProvider;

        Provider<CreateOfferPack> createOfferPackProvider;

        Provider<GetOrderStatus> orderStatusProvider;

        Provider<EventHandler> userProvider;

        /**
         * Scoped analytics built from userProvider's EventHandler; every child selection
         * controller of this component receives this one instance.
         */
        Provider<PackageSelectionAnalytics> featureDepsProvider;

        /**
         * Self reference handed to child factories so they can read this component's provider
         * fields.
         */
        private final IxlaRiaComponentImpl component = this;

        IxlaRiaComponentImpl(
                IxlaRiaModule module,
                AppComponent appComponent
        ) {
            // All fields are set before the constructor returns, so any later get() or child
            // factory finds them assigned.
            initialize(module, appComponent);
        }

        private void initialize(
                final IxlaRiaModule module,
                final AppComponent appComponent
        ) {
            // Order matters here: each create call captures the current field value, so a provider
            // must be assigned before any line that passes it. Moving taskProvider below
            // ixlaRiaProvider would hand in a null provider, which fails on the first get().
            this.taskProvider = DoubleCheck.provider(TaskRepositoryFactory.create(module));
            // AppComponent adapters are not wrapped in DoubleCheck, so each get() asks the
            // AppComponent again and any caching is up to it.
            this.osProvider = new OsProvider(appComponent);
            this.controllerProvider = new ControllerProvider(appComponent);
            // Scoped: the ZendaLixController is built once, on the first get(), from the shared
            // reducer, the dispatcher and the base controller dependencies.
            this.ixlaRiaProvider = DoubleCheck.provider(SelectionReducerFactory.create(module, taskProvider,
                    osProvider, controllerProvider));
            this.zendaLixFeatureProvider = DoubleCheck.provider(PriceListFactory.create(module, taskProvider));
            // No member of IxlaRiaComponentImpl reads the adapters from here through
            // orderStatusProvider; only ZendaLixSelectionComponentImpl does.
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            this.profileProvider = new ProfileProvider(appComponent);
            this.eventsProvider = new EventsProvider(appComponent);
            this.priceListProvider = new PriceListProvider(appComponent);
            this.createOfferPackProvider = new CreateOfferPackProvider(appComponent);
            this.orderStatusProvider = new OrderStatusProvider(appComponent);
            this.userProvider = new UserProvider(appComponent);
            // userProvider must already be assigned; its EventHandler is read once, when the
            // scoped analytics object is first built.
            this.featureDepsProvider = DoubleCheck.provider(FeatureDepsFactory.create(module, userProvider));
        }

        /**
         * Sets the fragment's presenter from the scoped controller and returns the same fragment
         * instance.
         */
        private IxlaRiaFragment injectIxlaRiaFragment(IxlaRiaFragment instance) {
            // ixlaRiaProvider is scoped, so every fragment injected by this component
            // receives the same controller.
            IxlaRiaFragmentInjector.injectPresenter(instance, ixlaRiaProvider.get());
            return instance;
        }

        @Override
        public ZendaLixPresenterFactory getControllerFactory() {
            // Returns the same ZendaLixPresenterFactory instance on every call for this
            // component.
            return zendaLixFeatureProvider.get();
        }

        @Override
        public void inject(IxlaRiaFragment activity) {
            injectIxlaRiaFragment(activity);
        }

        @Override
        public ZendaLixSelectionComponent.Factory getRouterFactory() {
            // Each call returns a new factory bound to this component; the children it creates
            // share this component's scoped objects, but each child keeps its own selection state.
            return new ZendaLixSelectionComponentFactoryImpl(component);
        }

        /**
         * Each adapter below follows one pattern: it holds the AppComponent, calls one accessor
         * per get(), and throws through checkNotNullFromComponent if that accessor returns null.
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

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        private static final class ProfileProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            ProfileProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        private static final class EventsProvider implements Provider<CategoriesLoader> {
            private final AppComponent appComponent;

            EventsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CategoriesLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
            }
        }

        private static final class PriceListProvider implements Provider<GetOfferPacksForTaskPriceList> {
            private final AppComponent appComponent;

            PriceListProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetOfferPacksForTaskPriceList get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOfferPacksForTaskPriceList());
            }
        }

        private static final class CreateOfferPackProvider implements Provider<CreateOfferPack> {
            private final AppComponent appComponent;

            CreateOfferPackProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CreateOfferPack get() {
                return Preconditions.checkNotNullFromComponent(appComponent.createOfferPack());
            }
        }

        private static final class OrderStatusProvider implements Provider<GetOrderStatus> {
            private final AppComponent appComponent;

            OrderStatusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetOrderStatus get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOrderStatus());
            }
        }

        private static final class UserProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            UserProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                // The EventHandler comes from getDealRepository; in this file it feeds
                // FeatureDepsFactory and nothing else.
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }
    }

    /**
     * Child component for the selection page, created through
     * ZendaLixSelectionComponentFactoryImpl with a parent whose providers are already initialized.
     */
    private static final class ZendaLixSelectionComponentImpl implements ZendaLixSelectionComponent {

        /**
         * Scoped per child: each ZendaLixSelectionComponentImpl gets its own
         * ZendaLixSelectionRepository, unlike the parent objects it reuses.
         */
        Provider<ZendaLixSelectionRepository> stateProvider;

        Provider<ZendaLixSelectionReducer> reducerProvider;

        Provider<InitZendaLixSelection> initProvider;

        Provider<LoadZendaLixSelection> loadProvider;

        Provider<UpdateZendaLixSelection> updateProvider;

        Provider<UploadZendaLixSelection> uploadProvider;

        Provider<ProcessZendaLixSelection> processProvider;

        Provider<ZendaLixSelectionController> controllerProvider;

        Provider<ZendaLixSelectionPresenterFactory> presenterProvider;

        private final ZendaLixSelectionComponentImpl self = this;

        /**
         * Source of the AppComponent adapters and parent-scoped objects; it is read only in
         * initialize, because each factory keeps the provider it is given.
         */
        private final IxlaRiaComponentImpl parent;

        ZendaLixSelectionComponentImpl(
                IxlaRiaComponentImpl parent,
                ZendaLixSelectionModule module
        ) {
            this.parent = parent;
            // parent must be assigned before initialize, which dereferences it on every line.
            initialize(module);
        }

        private void initialize(final ZendaLixSelectionModule module) {
            // Created first because the reducer and the interactors below all take it, so they
            // share one ZendaLixSelectionRepository.
            this.stateProvider = DoubleCheck.provider(ZendaLixSelectionRepositoryFactory.create(module, parent.repositoryDelegateProvider));
            this.reducerProvider = DoubleCheck.provider(ZendaLixSelectionReducerFactory.create(module, parent.dataLockerProvider, stateProvider));
            this.initProvider = DoubleCheck.provider(InitZendaLixSelectionFactory.create(module, parent.dataLockerProvider, stateProvider));
            // Load is the only interactor that also takes categories and the offer-pack price list
            // from the AppComponent.
            this.loadProvider = DoubleCheck.provider(LoadZendaLixSelectionFactory.create(module, parent.dataLockerProvider, stateProvider, parent.eventsProvider, parent.priceListProvider));
            this.updateProvider = DoubleCheck.provider(UpdateZendaLixSelectionFactory.create(module, parent.dataLockerProvider, stateProvider));
            this.uploadProvider = DoubleCheck.provider(UploadZendaLixSelectionFactory.create(module, parent.dataLockerProvider, stateProvider, parent.createOfferPackProvider));
            // Process takes neither stateProvider nor the data locker; it depends only on the
            // order-status lookup.
            this.processProvider = DoubleCheck.provider(ProcessZendaLixSelectionFactory.create(module, parent.orderStatusProvider));
            // parent.controllerProvider is the BaseControllerDependencies adapter, not this
            // class's controller; parent.featureDepsProvider hands every child controller the
            // parent's single analytics instance.
            this.controllerProvider = DoubleCheck.provider(ZendaLixSelectionControllerFactory.create(module, reducerProvider, parent.osProvider, parent.controllerProvider, parent.profileProvider, initProvider, loadProvider, updateProvider, uploadProvider, processProvider, parent.featureDepsProvider));
            // Uses the same scoped reducer as the controller, so presenter and controller see one
            // ZendaLixSelectionReducer.
            this.presenterProvider = DoubleCheck.provider(ZendaLixSelectionPresenterFactoryFactory.create(module, reducerProvider, parent.profileProvider));
        }

        /**
         * Because controllerProvider is scoped, each fragment injected through one child component
         * receives the same ZendaLixSelectionController.
         */
        private ZendaLixSelectionFragment injectSelectionFragment(
                ZendaLixSelectionFragment instance
        ) {
            // The first call here builds the controller and, through it, the reducer, the
            // interactors and the state repository if they do not exist yet.
            ZendaLixSelectionFragmentInjector.injectController(instance, controllerProvider.get());
            return instance;
        }

        @Override
        public ZendaLixSelectionPresenterFactory presenterFactory() {
            // Scoped, so repeated calls on one child return one presenter factory.
            return presenterProvider.get();
        }

        @Override
        public void inject(ZendaLixSelectionFragment fragment) {
            injectSelectionFragment(fragment);
        }
    }

    /**
     * Carries the parent reference; its constructor is private, and getRouterFactory creates it.
     */
    private static final class ZendaLixSelectionComponentFactoryImpl implements ZendaLixSelectionComponent.Factory {

        private final IxlaRiaComponentImpl parent;

        @Override
        public ZendaLixSelectionComponent create(ZendaLixSelectionModule module) {
            // A null module fails here with NullPointerException instead of later inside a module
            // factory.
            Preconditions.checkNotNull(module);
            return new ZendaLixSelectionComponentImpl(parent, module);
        }

        private ZendaLixSelectionComponentFactoryImpl(IxlaRiaComponentImpl parent) {
            this.parent = parent;
        }
    }
}
