/*
 * Builds the object graph for the balance screen from an AppComponent and a BalanceModule.
 * factory() returns a factory whose create() null-checks both arguments and constructs
 * BalanceSubcomponentImpl, which wires every provider in one initialize() pass inside its
 * constructor. After that, inject() hands a BalanceFragment its BalanceController, and
 * getPresenterFactory() returns the BalancePresenterFactory. Both come from memoized providers, so
 * repeated calls on one component return the same objects. The repository, reducer and interactors
 * are shared within one component but not across components, because each create() call builds
 * fresh caches.
 */
package app.balance.di2;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import profile.GetCurrentProfile;
import profile.ObserveCurrentProfile;
import app.resources.ResourceProvider;
import balance.BalanceRepository;
import balance.BalanceSource;
import com.zalmefen.balanceImpl.main.android.BalanceFragment;
import com.zalmefen.balanceImpl.main.android.BalanceFragmentInjector;
import com.zalmefen.balanceImpl.main.interactors.BalanceReducer;
import com.zalmefen.balanceImpl.main.interactors.GetBalanceInfo;
import com.zalmefen.balanceImpl.main.interactors.GetUserSubscription;
import com.zalmefen.balanceImpl.main.interactors.InitBalance;
import com.zalmefen.balanceImpl.main.interactors.LoadBalanceTransactions;
import com.zalmefen.balanceImpl.main.interactors.UpdateBalance;
import com.zalmefen.balanceImpl.main.presentation.BalanceController;
import com.zalmefen.balanceImpl.main.presentation.BalancePresenterFactory;
import com.zalmefen.balanceImpl.main.presentation.BalanceScreenTracker;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.money.GetTransactions;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

public final class BalanceComponent2 {

    /**
     * Holds one provider per binding. The fields are assigned in initialize(), which the
     * constructor calls before the object is returned, so no get() can reach an unassigned field.
     */
    private static final class BalanceSubcomponentImpl implements BalanceComponent {
        private final BalanceSubcomponentImpl balanceSubcomponentImpl = this;

        Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

        Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

        Provider<DataLocker> dataLockerProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * One cached BalanceRepository per component. The reducer, InitBalance,
         * LoadBalanceTransactions, UpdateBalance and GetBalanceInfo all receive this same
         * provider, so they all work on one repository instance.
         */
        Provider<BalanceRepository> balanceRepositoryProvider;

        /**
         * Passed to both the controller factory and the presenter factory, so the controller and
         * the presenters built here share one BalanceReducer.
         */
        Provider<BalanceReducer> balanceReducerProvider;

        Provider<ResourceProvider> resourceManagerProvider;

        Provider<EventHandler> eventHandlerProvider;

        Provider<BalanceScreenTracker> balanceScreenTrackerProvider;

        Provider<InitBalance> initBalanceProvider;

        Provider<ObserveCurrentProfile> observeCurrentProfileProvider;

        Provider<GetUserSubscription> getUserSubscriptionProvider;

        Provider<GetTransactions> transactionsProvider;

        /**
         * Built by TransactionsRepositoryFactory from the GetTransactions binding taken from the
         * app component. Only LoadBalanceTransactions consumes it.
         */
        Provider<BalanceSource> balanceSourceProvider;

        Provider<LoadBalanceTransactions> loadBalanceTransactionsProvider;

        Provider<UpdateBalance> updateBalanceProvider;

        Provider<GetBalanceInfo> getBalanceInfoProvider;

        Provider<GetCurrentProfile> getCurrentProfileProvider;

        Provider<BalanceController> balanceControllerProvider;

        Provider<DateFormatter> dateFormatterProvider;

        Provider<BalancePresenterFactory> balancePresenterFactoryProvider;

        BalanceSubcomponentImpl(BalanceModule balanceModuleParam, AppComponent appComponentParam) {
            initialize(balanceModuleParam, appComponentParam);
        }

        // Bindings taken from the app component are read on every get(); module bindings are cached once per component.
        private void initialize(final BalanceModule balanceModuleParam, final AppComponent appComponentParam) {
            // Assignment order matters. Each factory receives a provider field's value at the
            // moment it is passed, so a provider must be set before any later line uses it. Moving
            // the balanceRepositoryProvider assignment below the reducer's would hand
            // BalanceReducerFactory a null provider.
            this.baseControllerDependenciesProvider = new ControllerProvider(appComponentParam);
            this.cachedThreadPoolDispatcherProvider = new OsProvider(appComponentParam);
            this.dataLockerProvider = new DataLockerProvider(appComponentParam);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            // Nothing is built here. The repository is created on the first get() of this
            // provider, or of any provider that reaches it through its dependencies.
            this.balanceRepositoryProvider = DoubleCheck.provider(BalanceRepositoryFactory.create(balanceModuleParam, this.repositoryDelegateProvider));
            this.balanceReducerProvider = DoubleCheck.provider(BalanceReducerFactory.create(balanceModuleParam, this.dataLockerProvider, this.balanceRepositoryProvider));
            this.resourceManagerProvider = new ResourceProviderProvider(appComponentParam);
            this.eventHandlerProvider = new EventHandlerProvider(appComponentParam);
            // The fully qualified name is needed because the simple name BalancePresenterFactory
            // in this file refers to the imported presentation type. This same-package factory
            // produces the BalanceScreenTracker from the EventHandler binding.
            this.balanceScreenTrackerProvider = DoubleCheck.provider(app.balance.di2.BalancePresenterFactory.create(balanceModuleParam, this.eventHandlerProvider));
            this.initBalanceProvider = DoubleCheck.provider(InitBalanceFactory.create(balanceModuleParam, this.dataLockerProvider, this.balanceRepositoryProvider));
            this.observeCurrentProfileProvider = new ObserveCurrentProfileProvider(appComponentParam);
            this.getUserSubscriptionProvider = DoubleCheck.provider(GetUserSubscriptionFactory.create(balanceModuleParam, this.observeCurrentProfileProvider));
            this.transactionsProvider = new GetTransactionsProvider(appComponentParam);
            this.balanceSourceProvider = DoubleCheck.provider(TransactionsRepositoryFactory.create(balanceModuleParam, this.transactionsProvider));
            this.loadBalanceTransactionsProvider = DoubleCheck.provider(LoadBalanceTransactionsFactory.create(balanceModuleParam, this.balanceSourceProvider, this.dataLockerProvider, this.balanceRepositoryProvider));
            this.updateBalanceProvider = DoubleCheck.provider(UpdateBalanceFactory.create(balanceModuleParam, this.dataLockerProvider, this.balanceRepositoryProvider));
            this.getBalanceInfoProvider = DoubleCheck.provider(GetBalanceInfoFactory.create(balanceModuleParam, this.dataLockerProvider, this.balanceRepositoryProvider));
            this.getCurrentProfileProvider = new GetCurrentProfileProvider(appComponentParam);
            // Besides the module, the controller takes eleven providers. They mix app-component
            // bindings (base dependencies, dispatcher, resources, current profile) with the
            // component-cached reducer, tracker and interactors. Wrapping the result in
            // DoubleCheck means every fragment injected through this component gets the same
            // controller.
            this.balanceControllerProvider = DoubleCheck.provider(BalanceControllerFactory.create(balanceModuleParam, this.baseControllerDependenciesProvider, this.cachedThreadPoolDispatcherProvider, this.balanceReducerProvider, this.resourceManagerProvider, this.balanceScreenTrackerProvider, this.initBalanceProvider, this.getUserSubscriptionProvider, this.loadBalanceTransactionsProvider, this.updateBalanceProvider, this.getBalanceInfoProvider, this.getCurrentProfileProvider));
            this.dateFormatterProvider = new DateFormatterProvider(appComponentParam);
            // Shares balanceReducerProvider with the controller, so presenters made by this
            // factory and the controller receive the same BalanceReducer instance.
            this.balancePresenterFactoryProvider = DoubleCheck.provider(BalanceViewModelFactory.create(balanceModuleParam, this.balanceReducerProvider, this.dateFormatterProvider, this.resourceManagerProvider));
        }

        /**
         * Sets only the controller, through BalanceFragmentInjector, and returns the same
         * fragment. Because the controller comes from the cached provider, injecting two fragments
         * with one component gives them one shared controller.
         */
        private BalanceFragment injectBalanceFragment(BalanceFragment balanceFragment) {
            BalanceFragmentInjector.injectController(balanceFragment, this.balanceControllerProvider.get());
            return balanceFragment;
        }

        @Override
        public BalancePresenterFactory getPresenterFactory() {
            return this.balancePresenterFactoryProvider.get();
        }

        @Override
        public void inject(BalanceFragment balanceFragment) {
            injectBalanceFragment(balanceFragment);
        }

        /**
         * checkNotNullFromComponent turns a null returned by the AppComponent getter into a
         * NullPointerException at the point of request, so null never reaches a factory. The
         * bridge classes below follow the same pattern, each with a different getter.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * The dispatcher binding is whatever AppComponent.getOsInfo() returns.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            ResourceProviderProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getResourceManager());
            }
        }

        /**
         * The EventHandler is whatever AppComponent.getDealRepository() returns. In this component
         * it feeds only the screen-tracker binding.
         */
        private static final class EventHandlerProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            EventHandlerProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDealRepository());
            }
        }

        /**
         * ObserveCurrentProfile comes from AppComponent.getRatingsStore(). Its only consumer here
         * is GetUserSubscription.
         */
        private static final class ObserveCurrentProfileProvider implements Provider<ObserveCurrentProfile> {
            private final AppComponent appComponent;

            ObserveCurrentProfileProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public ObserveCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRatingsStore());
            }
        }

        private static final class GetTransactionsProvider implements Provider<GetTransactions> {
            private final AppComponent appComponent;

            GetTransactionsProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public GetTransactions get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getTransactions());
            }
        }

        /**
         * GetCurrentProfile comes from AppComponent.getRatingsCache() and is passed straight to
         * the controller.
         */
        private static final class GetCurrentProfileProvider implements Provider<GetCurrentProfile> {
            private final AppComponent appComponent;

            GetCurrentProfileProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRatingsCache());
            }
        }

        /**
         * DateFormatter comes from AppComponent.getUrlSettings() and is used only by the presenter
         * factory.
         */
        private static final class DateFormatterProvider implements Provider<DateFormatter> {
            private final AppComponent appComponent;

            DateFormatterProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getUrlSettings());
            }
        }
    }

    /**
     * Both arguments are checked before construction, so a null fails here instead of later inside
     * a provider. The constructor takes them in the reverse order, module first.
     */
    private static final class BalanceComponentFactory implements BalanceComponent.Factory {
        @Override
        public BalanceComponent create(AppComponent appComponentParam, BalanceModule balanceModuleParam) {
            Preconditions.checkNotNull(appComponentParam);
            Preconditions.checkNotNull(balanceModuleParam);
            return new BalanceSubcomponentImpl(balanceModuleParam, appComponentParam);
        }
    }

    /**
     * Returns a new, stateless factory on each call. The caching lives in each component it
     * creates, so two create() calls with the same AppComponent yield two separate repositories
     * and controllers.
     */
    public static BalanceComponent.Factory factory() {
        return new BalanceComponentFactory();
    }
}
